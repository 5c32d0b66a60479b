// Stand-in for a Firebase Messaging class under its obfuscated name t: only WrapperCallback's type-2 constructor names it.
package com.google.firebase.messaging;

public class t {
}
