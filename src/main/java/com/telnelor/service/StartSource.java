/*
 * Names where a CoreService start came from; it is sent as the intent's "from" extra.
 */
package com.telnelor.service;

import java.io.Serializable;

public enum StartSource implements Serializable {
    Package,
}
