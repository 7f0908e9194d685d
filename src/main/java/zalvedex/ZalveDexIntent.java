/*
 * Empty base type for the intents of the zalvedex screen.
 */
package zalvedex;

import mvi.ViewIntent;

public abstract class ZalveDexIntent implements ViewIntent
{
}
