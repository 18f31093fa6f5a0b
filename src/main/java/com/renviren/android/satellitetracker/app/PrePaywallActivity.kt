package com.renviren.android.satellitetracker.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity

/** The trial pitch shown before the paywall; Continue opens the paywall with the same extras. */
class PrePaywallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_paywall)
        findViewById<View>(R.id.pre_paywall_continue).setOnClickListener {
            startActivity(Intent(this, PaywallActivity::class.java).putExtras(intent))
            finish()
        }
    }
}
