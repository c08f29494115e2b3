/*
 * Opens a Swing window that draws a black oval outline on a panel with a red-green background
 * shade, and its public setters let callers change the oval size, the shade or the window size.
 * Setters for the oval or shade only ask for a repaint, while setters for the window size resize
 * the frame first.
 */
package p;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Mistery {
    private JFrame frame = new JFrame();
    private JPanel mainPanel;

    private int circleHeight = 100;
    private int circleWidth = 100;
    /**
     * Used for both the red and green parts, with blue fixed at 0, so it must stay within 0 to
     * 255: 255 gives yellow and 0 gives black.
     */
    private int colorValue = 255;
    private int circleX = 100 ;
    private int circleY = 100;

    private int height = 300;
    private int width = 300;


    public static void main(String[] args) {
        create();
    }

    /**
     * The constructor is private, so this is the only way to get an instance to call the setters
     * on.
     */
    public static Mistery create() {
        return new Mistery();
    }

    public void setCW(int x){
        this.circleWidth =x;
        repaint();
    }

    public void setCH( int x){
        this.circleHeight =x;
        repaint();
    }

    public void setC( int x){
        this.colorValue =x;
        repaint();
    }

    public void setW( int x){
        this.width =x;
        resize();
    }

    public void setH(int x){
        this.height =x;
        resize();
    }

    private void repaint() {
        frame.repaint();
    }
    private void resize() {
        // Applies the stored width and height together, so setW and setH each keep the other
        // dimension.
        frame.setSize(width,height);
        repaint();
    }

    private Mistery() {
        this.frame.setTitle("Cerchio");
        this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        this.frame.setVisible(true);
        this.mainPanel = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.setColor(Color.BLACK);
                // The shade is read again on every paint, which is why setC needs only a repaint.
                this.setBackground(new Color(colorValue, colorValue, 0));
                // The position stays fixed at 100,100, so the default 100 by 100 circle spans 100
                // to 200 on both axes inside the 300 by 300 window.
                g.drawOval(circleX, circleY,circleWidth,circleHeight);

            }
        };
        mainPanel.setLayout(new FlowLayout());
        this.frame.getContentPane().add(mainPanel);

        // Runs after the panel is added, so the first frame size and repaint include it.
        resize();
        this.frame.setVisible(true);
    }
}
