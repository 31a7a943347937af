// Stand-in for the app store's update answer: the version code that it offers.
package appupdate

class UpdateInfo(val availableVersionCode: Int)
