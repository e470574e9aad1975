// Stand-in for Firebase Installations (machine-named; not rebuilt): only its type is used.
package com.google.firebase.installations;

public class e {
}
