// Stand-in for the out-of-app ad SDK's keep-alive activity (named by the host as one to skip).
package com.yy.appoutad

import android.app.Activity

class KeepAliveActivity : Activity()
