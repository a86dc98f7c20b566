/*
 * Tests the interval extension by placing it under a history extension under a point, letting the
 * stub timer tick in real time, and counting the records the history extension collects. JUnit
 * builds a new test instance per test, so each test gets its own point, history and extension from
 * place(), with the point's value at 20.5 and a 20 ms interval, and stop() halts the extension
 * afterwards. The timing checks use lower bounds or unchanged counts, so late timer threads do not
 * make them fail.
 */
package com.zenvalia.historyEx;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.baja.control.BControlPoint;
import javax.baja.history.ext.BCovHistoryExt;
import javax.baja.sys.BRelTime;
import org.junit.*;

public class BCovHistoryExtIntervalExtTest
{
  private final BCovHistoryExt history = new BCovHistoryExt();
  private final BCovHistoryExtIntervalExt ext = new BCovHistoryExtIntervalExt();

  @Before
  public void place()
  {
    BControlPoint point = new BControlPoint();
    point.add( "history", history );
    history.add( "intervalExt", ext );
    point.setStatusValue( 20.5 );
    ext.setInterval( BRelTime.make( 20 ) );
  }

  @After
  public void stop()
  {
    ext.stop();
  }

  /**
   * Sleeps first and then counts. Two calls that return the same number show that no record was
   * added between them.
   */
  private int recordsAfter( long millis ) throws Exception
  {
    Thread.sleep( millis );
    return history.getRecords().size();
  }

  @Test
  public void recordsEachIntervalUntilStopped() throws Exception
  {
    history.start();
    ext.start();
    // With a 20 ms interval, 300 ms allows about 15 ticks. The assertion asks for only 3, which
    // leaves room for a slow timer.
    Thread.sleep( 300 );
    ext.stop();
    // The extra 100 ms lets a tick that was already under way at stop land before the count is
    // taken. The later 200 ms check then shows that no tick follows.
    int count = recordsAfter( 100 );
    assertTrue( count >= 3 && history.getRecords().get( 0 ).endsWith( " 20.5" ) );
    assertEquals( count, recordsAfter( 200 ) );
  }

  @Test
  public void intervalChangeReschedules() throws Exception
  {
    history.start();
    ext.start();
    // No 60 s tick can fire in the next 300 ms. The two counts can only match if the 20 ms
    // schedule no longer runs.
    ext.setInterval( BRelTime.make( 60000 ) );
    int count = recordsAfter( 100 );
    assertEquals( count, recordsAfter( 200 ) );
    ext.setInterval( BRelTime.make( 20 ) );
    // Back at 20 ms, 300 ms allows about 15 more ticks, and 3 is the margin.
    assertTrue( recordsAfter( 300 ) >= count + 3 );
  }

  @Test( expected = IllegalArgumentException.class )
  public void refusedUnderPoint()
  {
    // The extension must refuse a point as its direct parent. The stub's add throws this exception
    // when isParentLegal returns false.
    new BControlPoint().add( "intervalExt", ext );
  }

  @Test
  public void recordsNothingWhileParentStoppedOrDisabled() throws Exception
  {
    // The extension ticks while the history is not yet running, and then while it runs disabled.
    // Neither phase may produce a record.
    ext.start();
    Thread.sleep( 200 );
    history.setEnabled( false );
    history.start();
    assertEquals( 0, recordsAfter( 200 ) );
  }

  @Test
  public void failureWithoutPointIsLoggedNotThrown()
  {
    BCovHistoryExt orphan = new BCovHistoryExt();
    // This history has no point above it, so the tick has no value to read and is expected to log
    // rather than throw.
    orphan.add( "intervalExt", ext );
    orphan.start();
    List<Level> levels = new ArrayList<>();
    // List.add returns true, so the filter returns false for each record. It keeps only the level,
    // and nothing is printed.
    Logger.getLogger( "CovHistoryExtIntervalExt" ).setFilter( record -> !levels.add( record.getLevel() ) );
    ext.intervalElapsed();
    assertEquals( Level.WARNING, levels.get( 0 ) );
  }
}
