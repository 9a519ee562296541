// Stands in for libGDX's Android backend configuration (com.badlogic.gdx.backends.android.AndroidApplicationConfiguration).
// The project sets none of its options; AndroidApplication reads none.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
