// Stand-in for Material's toolbar (an AAR).
package com.google.android.material.appbar

import android.content.Context
import android.widget.Toolbar

/**
 * Extends the platform Toolbar, whereas Material's extends the AppCompat Toolbar.
 */
class MaterialToolbar(context: Context) : Toolbar(context)
