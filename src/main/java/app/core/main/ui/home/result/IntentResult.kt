package app.core.main.ui.home.result

import android.content.Intent

data class IntentResult(val resultCode: Int, val data: Intent)
