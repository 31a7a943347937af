// Stand-in for Hilt's annotation alone (Hilt needs its Gradle plugin).
package dagger.hilt.android

annotation class AndroidEntryPoint
