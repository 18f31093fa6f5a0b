package common

/** The activity's name for [checks.FragmentChecks]. */
typealias FragmentChecks = checks.FragmentChecks
