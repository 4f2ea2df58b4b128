package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * The parcel-tracking account of the settings; nothing reads its parts.
 */
public class Kuaidi100Bean implements Serializable {
}
