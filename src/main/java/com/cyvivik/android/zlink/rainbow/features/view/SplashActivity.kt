/*
 * Shows a splash screen that, when the stored isFirstInstall flag is not true, displays a privacy
 * consent dialog and otherwise moves on to MainActivity. On API 31 and above,
 * checkBluetoothPermission shows a tip view and either navigates or requests the missing
 * BluetoothPermissions. Every path ends in navigateToMain, which posts a 500 ms delayed start of
 * MainActivity on the main-thread handler. onDestroy clears that handler and dismisses both
 * dialogs, so a destroyed splash never launches MainActivity.
 */
package com.cyvivik.android.zlink.rainbow.features.view

import com.app.client.android.ui.base.BaseActivity
import app.client.ui.feature.splash.privacy.dialog.BluetoothPermissions
import app.client.ui.feature.splash.privacy.dialog.PrivacyPolicySpan
import app.client.ui.feature.splash.privacy.dialog.FinishOnClick
import app.client.ui.feature.splash.privacy.dialog.ConfirmOnClick
import base.common.android.view.ext.createHandler
import base.common.android.view.ext.launchOnClick

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import permissions.dispatcher.PermissionUtils
import timber.log.Timber

class SplashActivity : BaseActivity() {
  companion object {
    /**
     * Request code for the bluetooth permission request; onRequestPermissionsResult acts only on
     * this value.
     */
    const val DEFAULT_REQUEST_CODE = 0
  }

  // Permission tip overlay view in layout
  private var permissionTipView: View? = null

  /**
   * Public so other code can assign it; onDestroy dismisses whatever it holds.
   */
  var tipDialog: Dialog? = null
  private var privacyDialog: Dialog? = null
  /**
   * Holds the delayed navigation so onDestroy can remove it with removeCallbacksAndMessages.
   */
  private val handler: Handler = Looper.getMainLooper().createHandler()

  fun navigateToMain() {
    permissionTipView?.visibility = View.GONE
    // After 500 ms MainActivity starts and finish removes the splash, so Back does not return
    // here.
    handler.postDelayed({
      startActivity(Intent(this@SplashActivity, MainActivity::class.java))
      finish()
    }, 500)
  }

  fun checkBluetoothPermission() {
    // Below API 31 there is no runtime check and navigation proceeds at once.
    if (Build.VERSION.SDK_INT >= 31) {
      permissionTipView?.visibility = View.VISIBLE
      // Permissions unknown to this SDK level count as granted
      val granted = try {
        // Because && binds tighter than ||, a permission passes if its minimum SDK exceeds the
        // device SDK or it is granted; for example, a minimum of 33 on SDK 31 passes unchecked. An
        // empty array passes.
        BluetoothPermissions.PERMISSIONS.all {
          val minSdk = PermissionUtils.MIN_SDK_PERMISSIONS[it]
          minSdk != null && minSdk > Build.VERSION.SDK_INT || PermissionChecker.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
      } catch (e: RuntimeException) {
        // Any RuntimeException from the check is treated as not granted, which leads to the
        // request.
        false
      }
      if (granted) {
        Timber.d("bluetooth connect permission granted")
        navigateToMain()
      } else {
        // The answer returns through onRequestPermissionsResult with DEFAULT_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, BluetoothPermissions.PERMISSIONS, DEFAULT_REQUEST_CODE)
      }
    } else {
      navigateToMain()
    }
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result with request code 88 reruns the permission check.
    if (requestCode == 88) {
      checkBluetoothPermission()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    //set background
    window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_splash, theme))
    setContentView(R.layout.activity_splash)

    // Reference to the permission tip View in layout
    permissionTipView = findViewById(R.id.layout_permission_tip)
    val mmkv = MMKV.defaultMMKV()
    // A missing key reads as false, so the consent dialog is shown.
    val isFirstInstall = mmkv.getBoolean("isFirstInstall", false)
    if (!isFirstInstall) {
      val privacyContent = SpannableStringBuilder()
      val spannableString = SpannableString(getString(R.string.pp_hint1))
      // The clickable span covers all of pp_hint1, which sits between pp_hint2 and pp_hint3.
      spannableString.setSpan(PrivacyPolicySpan(this), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      privacyContent.append(getString(R.string.pp_hint2))
        .append(spannableString).append(getString(R.string.pp_hint3))
      // Any earlier dialog is dismissed before the reference is replaced.
      privacyDialog?.dismiss()
      privacyDialog = Dialog(this)
      privacyDialog?.run {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        show()
        // The layout is set before the findViewById calls below, so those views exist when they
        // are looked up.
        setContentView(R.layout.dialog_pp)
        // Back and outside taps are blocked, so only the cancel or confirm button closes the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val contentTv = findViewById<TextView>(R.id.pp_content)
        contentTv.text = privacyContent
        //设置可链接点击
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.pp_cancel)
          .launchOnClick(FinishOnClick(this, this@SplashActivity, privacyContent))
        findViewById<View>(R.id.pp_confirm)
          .launchOnClick(ConfirmOnClick(this, this@SplashActivity, privacyContent))
      }
    } else {
      navigateToMain()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clean up any pending callbacks and the dialogs still showing
    handler.removeCallbacksAndMessages(null)
    privacyDialog?.dismiss()
    tipDialog?.dismiss()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      DEFAULT_REQUEST_CODE -> {
        // An empty result array, as from an interrupted request, counts as not granted.
        val grantPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (grantPermission) {
          Timber.d("bluetooth connect permission granted")
          navigateToMain()
        } else {
          // All three branches navigate to MainActivity; only the log message differs.
          if (BluetoothPermissions.PERMISSIONS.none {
            shouldShowRequestPermissionRationale(it)
          }) {
            Timber.d("bluetoothConnectOnNeverAskAgain")
            navigateToMain()
          } else {
            Timber.d("bluetooth connect permission denied")
            navigateToMain()
          }
        }
      }
    }
  }
}
