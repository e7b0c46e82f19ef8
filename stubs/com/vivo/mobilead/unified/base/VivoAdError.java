// Stand-in for vivo's ad SDK: a failed init's error.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
