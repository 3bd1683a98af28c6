// Stand-in for the GMS telemetry logging options.
package com.google.android.gms.common.internal

class r_2
