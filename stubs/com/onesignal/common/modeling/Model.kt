// Stand-in for the push SDK's model base: a model with an id.
package com.onesignal.common.modeling

open class Model {
    var id: String = ""
}
