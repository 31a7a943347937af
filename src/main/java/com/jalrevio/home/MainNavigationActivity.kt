/*
 * Declares an Android activity subclass with no members or overridden lifecycle callbacks.
 */
package com.jalrevio.home

import android.app.Activity

class MainNavigationActivity : Activity()
