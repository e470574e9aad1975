package com.payu.checkoutpro.layers

/** The checkout's api layer as the layers name it: the app's implementation of BaseApiLayer. */
typealias PayUbizApiLayer = com.navrimilenavryala.member.CheckoutApiLayer
