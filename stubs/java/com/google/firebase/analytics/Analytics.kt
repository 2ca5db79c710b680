// Stand-in for firebase-analytics's Kotlin entry point (com.google.firebase.analytics.analytics, not served here):
// `Firebase.analytics` returns the in-memory FirebaseAnalytics stand-in.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
  get() = FirebaseAnalytics.getShared()
