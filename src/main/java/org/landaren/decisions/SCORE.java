/*
 * Per-criterion option scores that Option.toggleScore cycles through.
 */
package org.landaren.decisions;

public interface SCORE {
  final int REGULAR = 0;
  final int FAVORITE = 3;
  final int GOOD = 1;
  final int BAD = -1;
   
}
