package com.quavanex.hairMajordomo.util.alarm;

/**
 * The alert shown when the keyguard does not restrict input: the same screen as
 * AlarmAlertFullScreen, declared with a dialog theme in the manifest.
 */
public class AlarmAlert extends AlarmAlertFullScreen {
}
