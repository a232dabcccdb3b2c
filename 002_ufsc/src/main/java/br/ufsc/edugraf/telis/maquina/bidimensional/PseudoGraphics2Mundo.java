/*
 * Draws Telis primitives into the world buffer through the Graphics2D that Mundo2d translated so
 * that (0,0) is the buffer centre, then repaints only the touched rectangle. Callers give y
 * growing upward, so every method negates y before drawing. Each use of the shared Graphics2D
 * holds the Mundo2d lock, which paintComponent also takes, so the buffer is not shown half drawn.
 * Colour, stroke, font and antialiasing set here stay on that Graphics2D.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.Icone;
import br.ufsc.edugraf.telis.maquina.palavras.Dimensao;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

public class PseudoGraphics2Mundo implements PseudoGraphics {

	public void atualizarRegiao(int minX, int minY, int width, int height){
		atualizarRegiao(new Rectangle(minX,minY,width,height));
	}
	
	/**
	 * Moves a rectangle from centred coordinates to component pixels by adding half the
	 * component's real size, and changes the given rectangle. With a 300x200 component, (-10,-5)
	 * becomes (140,95). dimensoesReais changes only in paintComponent, so before the first paint
	 * no offset is added.
	 */
	public void atualizarRegiao(Rectangle area){
		area.x += mundo.dimensoesReais.width/2;
		area.y += mundo.dimensoesReais.height/2;
		mundo.repaint(area);
	}
	
	/**
	 * This is the Graphics2D that was current when the object was built. Mundo2d.inicializarMundo
	 * disposes it and makes a new one, so an earlier instance keeps the disposed one.
	 */
	private Graphics2D gMundo = null;
	private Mundo2d mundo = null;

	/**
	 * Construtor que recebe o contexto
	 *  do mundo onde ele imprimirá os 
	 *  dados.
	 * */
	public PseudoGraphics2Mundo(Graphics gMundo, Mundo2d mundo2d) {
		this.gMundo = (Graphics2D)gMundo;
		this.mundo = mundo2d;
	}
	
	public void carimbar(Icone icone){
		synchronized (mundo) {
			icone.desenhar(gMundo,0,0);
		}
		// Repaints obterArea as given, without the offset that atualizarRegiao adds.
		mundo.repaint(icone.obterArea());
	}

	public void copiarColar(Dimensao c1, Dimensao c2, Dimensao m1, Dimensao m2) throws MetodoTelis, ExcecaoEmTelis{ 
		int[] coordenadasPara = new int[]{
				(int) Math.round(m1.x()),
				(int) Math.round(-m1.y()),
				(int) Math.round(m2.x()),
				(int) Math.round(-m2.y())};
		int[] coordenadasDe = new int[]{
				(int) Math.round(c1.x()),
				(int) Math.round(-c1.y()),
				(int) Math.round(c2.x()),
				(int) Math.round(-c2.y())};

		// drawImage's source corners are raw image pixels, outside gMundo's translation, so only
		// they get half the buffer size added. With a 200x100 buffer, c1=(0,0) and c2=(10,10) read
		// (100,50) to (110,40).
		synchronized (mundo) {
			gMundo.drawImage(this.mundo.iMundo,
	        		coordenadasPara[0],coordenadasPara[1], coordenadasPara[2], coordenadasPara[3],
	        		coordenadasDe[0] + mundo.dimensoes.width/2 , coordenadasDe[1] + mundo.dimensoes.height/2 , coordenadasDe[2] + mundo.dimensoes.width/2 , coordenadasDe[3] + mundo.dimensoes.height/2 ,
	        		this.mundo);
		}

		// The corners may come in any order, so the box uses the smaller coordinates and absolute
		// extents.
		atualizarRegiao(Math.min(coordenadasPara[0], coordenadasPara[2]), Math.min(coordenadasPara[1], coordenadasPara[3]),  Math.abs(coordenadasPara[0] - coordenadasPara[2]), Math.abs(coordenadasPara[1] - coordenadasPara[3]));
	}

	
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public void desenharImagem(int x, int y, Imagem img) throws ExcecaoEmTelis{
		// (x, y) is the image's lower-left corner. With y=20 and a 30-pixel-high image, the top
		// edge lands at -50.
		int deY = -y;
		Image imagemAT = ((ImagemAWT)img).imagem;
		if(imagemAT == null)
			throw new ExcecaoEmTelis(this, "Imagem nula!");
		synchronized (mundo) {
			gMundo.drawImage(imagemAT, x, deY - imagemAT.getHeight(mundo), mundo);
		}
		mundo.repaint(x+(mundo.dimensoesReais.width >> 1), deY+(mundo.dimensoesReais.height >> 1) - imagemAT.getHeight(mundo), imagemAT.getWidth(mundo),imagemAT.getHeight(mundo));
	}
	
	
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public void desenharLinha(double originX, double originY, double destinoX,
			double destinoY, Color cor, int espessura) {
			
		Line2D.Double e = new Line2D.Double(originX, -originY, destinoX, -destinoY);
		synchronized (mundo) {
			gMundo.setColor(cor);
			gMundo.setStroke(new BasicStroke(espessura));
			gMundo.draw(e);
		}
		
		atualizarRegiao(atualizarAreaComEspessura(espessura, e));
	}
	
	
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public void desenharOval(int x, int y, int largura,
			int altura, Color corDaBorda, Color corDoFundo, int espessura) {

		// (x, y) is the lower-left corner of the bounding box.
		Ellipse2D.Double e = new Ellipse2D.Double(x, -y -altura, largura, altura);
		synchronized (mundo) {
			// Filling is skipped when the stroke is at least half a side, since the border then
			// covers the inside. A 10x10 oval with espessura 5 draws only its border.
			if(espessura < largura/2 && espessura < altura / 2 && corDoFundo != null){
				gMundo.setColor(corDoFundo);			
				gMundo.fill(e);			
			}
			
			gMundo.setColor(corDaBorda);
			gMundo.setStroke(new BasicStroke(espessura));
			gMundo.draw(e);
		}
		
		atualizarRegiao(atualizarAreaComEspessura(espessura, e));
	}
	
	/**
	 * Grows the bounds by the whole thickness on every side. Bounds 10x4 at (0,0) with espessura 2
	 * become 14x8 at (-2,-2).
	 */
	private Rectangle atualizarAreaComEspessura(int espessura, Shape e){
		Rectangle area = e.getBounds();
		
		area.x -= espessura;
		area.y -= espessura;
		area.height += 2 * espessura; 
		area.width += 2 * espessura;
		
		return area;
	}
	
	
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public synchronized void desenharPolígono(Polygon p, Color corDaBorda, Color corDoFundo, int espessura) {
		// Negates the caller's polygon in place, so passing the same polygon again flips it back.
		// Its cached bounds are dropped so that getBounds sees the new points.
		for(int i = 0; i < p.npoints; i++)
			p.ypoints[i] = -p.ypoints[i];
		p.invalidate();
		synchronized (mundo) {			
			if(corDoFundo != null){
				gMundo.setColor(corDoFundo);
				gMundo.fillPolygon(p);
			}
			gMundo.setColor(corDaBorda);
			gMundo.setStroke(new BasicStroke(espessura));
			gMundo.drawPolygon(p);
		}
		atualizarRegiao(atualizarAreaComEspessura(espessura, p.getBounds()));
	}
	
	
	/**
	 * Método responsável por desenhar-se em 
	 * um primitivo PseudoGraphics.
	 * */
	public synchronized void desenharTexto(int x, int y, String t, Color cor, Object f) {
		int deY = -y;
		FontMetrics fm = null;
		synchronized (mundo) {
			gMundo.setFont((Font)f);
			fm = gMundo.getFontMetrics();
			gMundo.setColor(cor);
			// y is the bottom of the text's descent, so the baseline sits getDescent above it. The
			// repaint box spans one font height upward from y.
			gMundo.drawString(t, x, deY-fm.getDescent());
		}
		atualizarRegiao(x, deY-fm.getHeight(), fm.stringWidth(t), fm.getHeight());
	}
	
	/**
	 * Locks mundo, like the drawing calls.
	 */
	public synchronized void ligarAntialiasing(){
		synchronized (mundo) {
			gMundo.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
	}
	
	public synchronized void desligarAntialiasing(){
		synchronized (mundo) {
			gMundo.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}
}
