// Stand-in for Play Core's activity that shows the review dialog; it shows nothing here.
package com.google.android.play.core.common

import android.app.Activity

class PlayCoreDialogWrapperActivity : Activity()
