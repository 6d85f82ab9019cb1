package com.lanvoto.roforewards.service

import com.google.firebase.iid.FirebaseInstanceIdService

//Implement this class for Firebase instanceID functions override as needed
class RofoFirebaseInstanceIDService : FirebaseInstanceIdService() {
}
