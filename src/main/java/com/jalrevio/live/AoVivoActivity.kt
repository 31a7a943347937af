package com.jalrevio.live

import android.app.Activity

class AoVivoActivity : Activity()
