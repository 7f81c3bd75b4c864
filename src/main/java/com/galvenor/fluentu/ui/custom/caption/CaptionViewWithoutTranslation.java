package com.galvenor.fluentu.ui.custom.caption;

/**
 * Widget is not used anymore.
 */
@Deprecated
public class CaptionViewWithoutTranslation
{
}
