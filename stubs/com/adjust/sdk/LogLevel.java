// Stand-in for the Adjust SDK's log levels (outside SDK, not served).
package com.adjust.sdk;

public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
