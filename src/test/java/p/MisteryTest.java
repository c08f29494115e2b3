/*
 * Uses JUnit 4 to check the window that Mistery creates: its colours, its circle and its size
 * setters. Class setup creates one window, finds it among open frames by its title, and waits for
 * it to reach 300 by 300. Most tests share that frame, paint its content pane into an image and
 * compare sampled pixels. The pixel tests put back the values they change.
 */
package p;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class MisteryTest {
    private static Mistery mistery;
    private static JFrame frame;

    @BeforeClass
    public static void create() throws Exception {
        mistery = Mistery.create();
        frame = last();
        size(frame, 300, 300);
    }

    private static JFrame last() {
        JFrame found = null;
        // When several frames share the title, the later entry in the getFrames array is the one
        // kept.
        for (Frame f : Frame.getFrames()) {
            if ("Cerchio".equals(f.getTitle())) {
                found = (JFrame) f;
            }
        }
        return found;
    }

    // Waits a second at most for the window server to report w by h.
    private static Dimension size(JFrame f, int w, int h) throws Exception {
        // Fifty tries at 20 ms each give a one-second limit. The real size is returned even on
        // timeout, so the assertion reports what the window actually reached.
        for (int i = 0; i < 50 && !f.getSize().equals(new Dimension(w, h)); i++) {
            Thread.sleep(20);
        }
        return f.getSize();
    }

    // Paints twice, as the panel sets its background while it paints.
    private static int[] pixels(int... xy) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            frame.validate();
            frame.getContentPane().paint(image.getGraphics());
            frame.getContentPane().paint(image.getGraphics());
        });
        // The arguments are x, y pairs, so pixels(10, 10) yields one value.
        int[] rgb = new int[xy.length / 2];
        for (int i = 0; i < rgb.length; i++) {
            // The mask drops the alpha byte, leaving 0xRRGGBB, so black compares as 0.
            rgb[i] = image.getRGB(xy[2 * i], xy[2 * i + 1]) & 0xffffff;
        }
        return rgb;
    }

    @Test
    public void mainShowsTheWindow() throws Exception {
        Mistery.main(new String[0]);
        JFrame shown = last();
        // main must open a new window rather than reuse the one from setup.
        assertNotSame(frame, shown);
        assertTrue(shown.isShowing());
        assertEquals(new Dimension(300, 300), size(shown, 300, 300));
    }

    @Test
    public void createdWindowIsYellowWithBlackCircle() throws Exception {
        assertArrayEquals(new int[] {0xffff00, 0, 0, 0}, pixels(150, 150, 150, 100, 100, 150, 200, 150));
    }

    @Test
    public void circleSizeGrowsFromItsCorner() throws Exception {
        mistery.setCW(50);
        mistery.setCH(60);
        // Pixels are read before the setters are reset, and the assertion runs after the reset, so
        // a failure still leaves the defaults for other tests.
        int[] rgb = pixels(100, 130, 150, 130, 125, 160, 200, 150);
        mistery.setCW(100);
        mistery.setCH(100);
        assertArrayEquals(new int[] {0, 0, 0, 0xffff00}, rgb);
    }

    @Test
    public void colourValueScalesTheYellow() throws Exception {
        mistery.setC(128);
        int[] rgb = pixels(10, 10);
        mistery.setC(255);
        // A value of 128 gives 0x80 in red and green, half of full yellow.
        assertArrayEquals(new int[] {0x808000}, rgb);
    }

    @Test
    public void windowSizeFollowsSetters() throws Exception {
        mistery.setW(400);
        mistery.setH(250);
        assertEquals(new Dimension(400, 250), size(frame, 400, 250));
    }
}
