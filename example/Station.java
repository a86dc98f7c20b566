// Does a station's part: runs the interval extension under a point's history.
import com.zenvalia.historyEx.BCovHistoryExtIntervalExt;
import javax.baja.control.BControlPoint;
import javax.baja.history.ext.BCovHistoryExt;
import javax.baja.sys.BRelTime;

public class Station
{
  public static void main( String[] args ) throws Exception
  {
    BControlPoint point = new BControlPoint();
    BCovHistoryExt history = new BCovHistoryExt();
    BCovHistoryExtIntervalExt ext = new BCovHistoryExtIntervalExt();
    point.add( "history", history );
    history.add( "intervalExt", ext );
    // args[0] is the interval in milliseconds. Each later argument becomes the point's value in
    // turn.
    long millis = Long.parseLong( args[0] );
    ext.setInterval( BRelTime.make( millis ) );
    history.start();
    ext.start();
    // The half-interval offset, followed by sleeps of two intervals, means value changes fall
    // between ticks, with about two ticks for each value.
    Thread.sleep( millis / 2 );
    for( int i = 1; i < args.length; i++ )
      {
      point.setStatusValue( args[i] );
      Thread.sleep( 2 * millis );
      }
    ext.stop();
    history.getRecords().forEach( System.out::println );
  }
}
