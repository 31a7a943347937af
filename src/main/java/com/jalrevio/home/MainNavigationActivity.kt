package com.jalrevio.home

import android.app.Activity

/** The home screen of churches that choose "home_screen_two". */
class MainNavigationActivity : Activity()
