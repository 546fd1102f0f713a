package com.dorromex.baselib.base.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import base.mvp.presenter.BasePresenter

/**
 * An activity that is the view of its presenter for as long as it lives.
 */
abstract class BaseMVPActivity<P : BasePresenter<*>> : AppCompatActivity() {
    var presenter: P? = null
        private set

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter().also { (it as BasePresenter<Any>).attach(this) }
    }

    override fun onDestroy() {
        presenter?.detach()
        super.onDestroy()
    }
}
