/*
 * Result codes that Decisions assigns to each ranked option.
 */
package org.landaren.decisions;

public interface RATING {
  final int WINNER=0;
  final int GOOD=1;
  final int BAD=2;
}
