// Stand-in for Hilt's annotation alone: Hilt's processing needs its Gradle plugin.
package dagger.hilt.android

annotation class AndroidEntryPoint
