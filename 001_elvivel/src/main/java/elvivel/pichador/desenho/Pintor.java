/*
 * Draws lines, ellipses, polygons, text, flood fills and icons on a shared Graphics2D whose origin
 * is the centre of the image, as limpar's rectangle shows. After most operations it calls
 * notificar, inherited from Observavel, with the rectangle that changed. Reading a colour and
 * flood filling go through the backing image _fundo, whose pixel rows run downward while the
 * drawing y runs upward. Most public methods are synchronized because they change colour, stroke
 * and transform on the one g.
 */
package elvivel.pichador.desenho;

import elvivel.pichador.PainelDoPichador;
import elvivel.pichador.util.Observavel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

public class Pintor extends Observavel implements IPintor {
	
	/**
	 * Colour and stroke stay on g between calls, so each outline method sets both before drawing,
	 * and the fill methods set only the colour.
	 */
	private final Graphics2D g;
	private final int altura;
	private final int largura;
	private final PainelDoPichador _painel;
	private final BufferedImage _fundo;
	
	public static final Color COR_PADRAO_PARA_REGIAO_INVISIVEL_DO_APLIQUE = Color.BLACK;
	private static final Color COR_PADRAO_DE_PREENCHIMENTO = Color.WHITE;

	public Pintor(Graphics2D g, int largura, int altura, PainelDoPichador painel, BufferedImage fundo) {
		this.g = g;
		this.largura = largura;
		this.altura = altura;
		_painel = painel;
		_fundo = fundo;
	}
	
	public synchronized void desenharLinha(int x1, int y1, int x2, int y2, Color cor, int espessura){
		g.setColor(cor);
		g.setStroke(new BasicStroke(espessura));
		g.drawLine(x1, y1, x2, y2);		
		
		// The rectangle starts at the smaller corner: from (10,5) to (2,9) it becomes
		// Rectangle(2,5,8,4).
		notificar(new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
	}
	
	public synchronized void limpar(Color cor){
		g.setColor(cor);
		// With largura 400 and altura 300 this covers (-200,-150) to (200,150), the whole image
		// around the centred origin.
		Rectangle area = new Rectangle(-largura/2, -altura/2, largura, altura);
		g.fill(area);
		
		notificar(area);
	}
	
	public synchronized Icone criarÍcone(){	
		JLabel container = criarComponenteComIcone();
		return new IconeImpl(container, largura / 2, altura / 2 );
	}
	
	private JLabel criarComponenteComIcone(){
		JLabel container = new JLabel();
		container.setOpaque(false);
		// The label starts hidden and transparent, and the panel takes ownership of it.
		container.setVisible(false);
		_painel.add(container);
		return container;
	}
	
	public synchronized void pintarÁrea(int x, int y, Color cor) {
		// The fill writes straight into the pixels of _fundo, whose centre is the origin of g, so
		// it takes largura/altura, not the panel's size. A point outside the image has no pixel to
		// start from, so nothing is painted. It only repaints and does not call notificar.
		if (estaNosLimitesVisiveis(obterCoordenadaDoFundo(new Point(x, y))))
			new PintorDeAreas(g, largura, altura, _fundo, x, y, cor);	
		_painel.repaint();
	}

	public synchronized void mostrarTexto(int x, int y, String texto, Color corDoTexto, Color corDeFundo) {
		// The scale mirrors the vertical axis, so y is negated to keep the text at the same spot
		// without drawing the glyphs upside down.
		g.scale(1.0, -1.0);
		y = -y;
		
		g.setColor(corDeFundo);
		Rectangle area = preencherFundoDoTexto(x, y, texto);
		
		g.setColor(corDoTexto);
		g.drawString(texto, x, y);
		
		// Undoes the mirror; without it every later drawing on g would come out flipped.
		g.scale(1.0,-1.0);
		
		notificar(area);
		
		//TODO: Tirar depois!
		System.out.println(texto);
	}
	
	private Rectangle preencherFundoDoTexto(int x, int y, String texto) {
		FontMetrics fontMetrics = g.getFontMetrics();	
		int alturaDaFonte = fontMetrics.getHeight();
		int larguraDotexto = fontMetrics.stringWidth(texto);
		// drawString puts y on the baseline, so the box top is baseline minus height plus descent:
		// baseline -20, height 15 and descent 4 give top -31 and bottom -16.
		y = y - alturaDaFonte + fontMetrics.getDescent();
		Rectangle area = new Rectangle(x, y, larguraDotexto, alturaDaFonte);
        g.fill(area);
		return area;
	}
	
	// Tipo Elipse
	
	public synchronized void desenharElipse(int x, int y, int largura, int altura, Color cor,
			int espessura) {
		g.setColor(cor);
		g.setStroke(new BasicStroke(espessura));
		g.drawOval(x, y, largura, altura);
		
		notificar(new Rectangle(x, y, largura, altura));
	}
	
	public synchronized void pintarElipse(int x, int y, int largura, int altura, Color corDePreenchimento) {
		g.setColor(corDePreenchimento);
		g.fillOval(x, y, largura, altura);
		
		notificar(new Rectangle(x, y, largura, altura));
	}
	
	// Tipo Poligono
	
	public synchronized void desenharPolígono(int x, int y, Point[] pontos, Color cor,
			int espessura) {
		g.setColor(cor);
		g.setStroke(new BasicStroke(espessura));
		Polygon poligono = new Polygon();
		// The points are offsets from (x,y): (0,0),(10,0),(0,10) at (5,5) become
		// (5,5),(15,5),(5,15).
		for(Point ponto : pontos){
			poligono.addPoint(x + ponto.x, y + ponto.y);
		}
		g.drawPolygon(poligono);

		notificar(poligono.getBounds());
	}
	
	public synchronized void pintarPolígono(int x, int y, Point[] pontos, Color cor) {
		g.setColor(cor);
		Polygon poligono = new Polygon();
		for(Point ponto : pontos){
            poligono.addPoint(x + ponto.x, y + ponto.y);
        }
		g.fillPolygon(poligono);

		notificar(poligono.getBounds());
	}
	
	public synchronized void ligarAntialiasing(){
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	}
	
	public synchronized void desligarAntialiasing(){
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	private Point obterCoordenadaDoFundo(Point coordenada){
		// A 400x300 image maps (10,20) to (210,130). The y is subtracted because pixel rows grow
		// downward.
		return  new Point((int) Math.round(_fundo.getWidth()/2 + coordenada.getX()), (int) Math.round(_fundo.getHeight()/2 - coordenada.getY()));
	}
	
	public Color obterCorDoPonto(Point posicaoAtual) {
		Point coordenadaDoFundo = obterCoordenadaDoFundo(posicaoAtual);
		if (estaNosLimitesVisiveis(coordenadaDoFundo)){
			// new Color(int) drops the alpha byte, so the colour returned is opaque.
			return new Color(_fundo.getRGB((int) coordenadaDoFundo.getX(), (int) coordenadaDoFundo.getY()));	
		}
		return Pintor.COR_PADRAO_PARA_REGIAO_INVISIVEL_DO_APLIQUE;
	}
	
	private boolean estaNosLimitesVisiveis(Point coordenadaDoFundo) {
		// The bounds are half-open, so x == width or y == height is outside.
		return coordenadaDoFundo.getX() < _fundo.getWidth()
				&& coordenadaDoFundo.getY() < _fundo.getHeight()
				&& coordenadaDoFundo.getX() >=0 && coordenadaDoFundo.getY() >=0;
	}

	/**
	 * It is not synchronized itself, but limpar is.
	 */
	public void pintarFundoComCorPadrão() {
		limpar(COR_PADRAO_DE_PREENCHIMENTO);
	}

	public void desenharÍcone(Icone icone) {
		icone.desenhar(g);
		// The whole image area is notified because the icon's bounds are not known here. The origin
		// of g is at the centre, as in limpar.
		notificar(new Rectangle(-largura/2, -altura/2, largura, altura));		
	}

}
