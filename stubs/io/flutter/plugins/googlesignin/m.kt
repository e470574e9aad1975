// Stand-in for the google_sign_in Flutter plugin's result callback (a host interface): takes the
// result of a sign-in call on its way to Dart.
package io.flutter.plugins.googlesignin

fun interface m {
    fun invoke(result: Result<Unit>)
}
