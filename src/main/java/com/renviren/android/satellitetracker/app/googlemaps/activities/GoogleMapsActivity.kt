/*
 * Hosts the Google Maps navigation graph: onCreate inflates the view binding, makes its toolbar
 * the action bar and ties that bar to the NavController of the nav host fragment. Both the up
 * arrow and the back key ask the NavController to pop, and onCreate must run first because both
 * read its lateinit fields.
 */
package com.renviren.android.satellitetracker.app.googlemaps.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.databinding.ActivityGoogleMapsBinding

class GoogleMapsActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityGoogleMapsBinding
    private lateinit var navController: NavController

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityGoogleMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // This must follow setContentView, because the nav host fragment with this ID lives in the
        // layout that call inflates.
        navController = Navigation.findNavController(
            this,
            R.id.nav_host_fragment_content_google_maps
        )
        // The fallback listener returns false, so an up press at the graph's start destination
        // falls through to super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration(
            navGraph = navController.graph,
            drawerLayout = null,
            fallbackOnNavigateUpListener = { false }
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onBackPressed() {
        // navigateUp returns false when there is nothing left to pop, and only then is the
        // activity closed.
        if (!navController.navigateUp()) {
            finish()
        }
    }

}
