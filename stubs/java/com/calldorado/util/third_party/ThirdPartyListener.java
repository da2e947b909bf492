/* Stand-in for the Calldorado caller-ID SDK: listener handed to a third-party cleaner. */
package com.calldorado.util.third_party;

public interface ThirdPartyListener {
}
