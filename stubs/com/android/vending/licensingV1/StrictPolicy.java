// Stand-in for the licence library's policy.
package com.android.vending.licensingV1;

public class StrictPolicy {
}
