package base.mvp.presenter

/**
 * A presenter holds its view only while the view is attached; afterwards [view] is null.
 */
abstract class BasePresenter<V> {
    var view: V? = null
        private set

    fun attach(view: V) {
        this.view = view
    }

    fun detach() {
        view = null
    }
}
