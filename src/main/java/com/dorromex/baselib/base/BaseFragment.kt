/*
 * Subclasses supply only a layout id. The view is inflated without attaching it to the container,
 * because the fragment manager adds it. Both hooks run after super.onViewCreated, with initView
 * first so that initListener can use the views it set up.
 */
package com.dorromex.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates [getLayoutId], then calls [initView] and [initListener] on it.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    open fun initView(view: View) {}

    open fun initListener() {}
}
