package com.jalrevio.live

import android.app.Activity

/** The live service screen; a culto push opens it with the culto's id as "externalId". */
class AoVivoActivity : Activity()
