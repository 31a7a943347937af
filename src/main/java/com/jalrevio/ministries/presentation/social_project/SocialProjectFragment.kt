/*
 * Shows or hides a toolbar from a flag that may be null. Only true shows it; false or null sets
 * GONE, which also removes it from the layout.
 */
package com.jalrevio.ministries.presentation.social_project

import android.app.Fragment
import android.view.View

import com.google.android.material.appbar.MaterialToolbar

class SocialProjectFragment : Fragment() {

    companion object {
        fun handleBoolean(toolbar: MaterialToolbar?, fragment: SocialProjectFragment?, visible: Boolean?) {
            toolbar?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }
}
