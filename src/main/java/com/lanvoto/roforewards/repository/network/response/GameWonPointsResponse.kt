/*
 * Game-result response; Gson matches both flags by property name, and each is false when its key
 * is absent.
 */
package com.lanvoto.roforewards.repository.network.response

class GameWonPointsResponse : ApiResponse() {
    var didWinPoints: Boolean = false
    var isGuestUser: Boolean = false
}
