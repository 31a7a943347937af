// Stand-in for the app store's update answer.
package appupdate

class UpdateInfo(val availableVersionCode: Int)
