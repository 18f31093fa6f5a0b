package viewmodels

/** The satellite screens' one shared state under the name this screen uses. */
typealias HomeViewModel = viewmodel.SatelliteTrackerViewModel
