// Stand-in for firebase-crashlytics's Kotlin entry point (com.google.firebase.crashlytics.crashlytics, not served here):
// `Firebase.crashlytics` returns the FirebaseCrashlytics stand-in.
@file:JvmName("CrashlyticsKt")

package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
  get() = FirebaseCrashlytics.getInstance()
