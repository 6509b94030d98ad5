// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served here): com.google.android.ump.FormError.
package com.google.android.ump;

/** Why a consent step failed (never here). */
public class FormError {
}
