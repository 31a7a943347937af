/*
 * A bare screen with no behavior beyond Activity's own.
 */
package com.jalrevio.communication.devotional

import android.app.Activity

class DevocionalActivity : Activity()
