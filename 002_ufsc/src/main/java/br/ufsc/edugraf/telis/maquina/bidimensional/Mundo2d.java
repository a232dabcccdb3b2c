package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.CentralDeIcones;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.palavras.Comando;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Ponto;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * Swing component that keeps the drawing in an off-screen ARGB buffer whose drawing origin is its
 * centre, with y growing upward. Cursors are drawn over the buffer on each paint, and mouse and
 * key events are forwarded to the gerente as messages.
 */
public class Mundo2d extends JComponent {
	

	// Superfície usada (como buffer) para desenhar a imagem!
	BufferedImage iMundo = null;
	// Onde iremos desenhar!
	private Graphics2D gMundo = null;
	private ArrayList teclasPressionadas = new ArrayList();
	/**
	 * Size of the buffer. It is fixed when inicializarMundo creates the buffer and does not follow
	 * the component's size.
	 */
	public Dimension dimensoes = new Dimension(100,100); // largura e altura virtuais
	/**
	 * Size of the component, refreshed only in paintComponent. Mouse coordinates and repaint
	 * regions are centred on it, so it stays (0,0) until the first paint with a buffer.
	 */
	public Dimension dimensoesReais = new Dimension(0,0); // largura e altura reais
	protected int xMPixels[] = null;
	protected ContextoDeExecucao2d gerente = null;
	CentralDeIcones centralDeIcones = null;
	// Cursor atual.
	private Cursor cursorAtual = null;
	private ImagemAWT imagemDoCursorAtual = null;
	
	/**
	 * No buffer exists yet. inicializarMundo must run before any method that touches iMundo or
	 * gMundo.
	 */
	public Mundo2d(int largura, int altura, ContextoDeExecucao2d cdm){
		gerente = cdm;
		this.dimensoes = new Dimension(largura, altura);
		setBackground(Color.white);
		setFocusable(true);
		TratadorDeEventos tE = new TratadorDeEventos();
		this.addKeyListener(tE);
		this.addMouseListener(tE);
		this.addMouseMotionListener(tE);
		setDoubleBuffered(true);
	}
	

	/**
	 * Must come after inicializarMundo. Afterwards both buffer fields are null, so drawing calls
	 * need a new inicializarMundo.
	 */
	public synchronized void destruir(){
		gMundo.dispose();
		iMundo.flush();
		gMundo = null;
		iMundo = null;
	}
	
	/**
	 * Fotografar - Captura uma parte do mundo.
	 * */
	public Image fotografar(int x, int y, int largura, int altura) throws ExcecaoEmTelis {
		// (x, y) is the lower-left corner of the capture in world coordinates. deslocY holds the
		// row of its top edge and deslocX the column. With a 200x100 buffer, x=0, y=0 and a 10x10
		// capture, rows 40..49 and columns 100..109 are copied.
		int deslocY =-y + iMundo.getHeight(this)/2-altura;
		int deslocX = x + iMundo.getWidth(this)/2;
		Image img = this.createImage(largura,altura);
		// Holds the same lock that PseudoGraphics2Mundo takes while drawing, so a capture never
		// sees a half-drawn figure.
		synchronized (this) {
		Graphics g = img.getGraphics();
		g.drawImage(iMundo,-deslocX,-deslocY,this);
		g.dispose();
		}
		return img;
	}

	/**
	 * Este método deve ser chamado quando o cursor for 
	 * criado, para dizer-lhe onde ele seria desenhado.
	 * @param cursor : O cursor que está sendo criado.
	 * */
	void inicializarCursor(CursorAWT cursor){
		// Binds the cursor to the current gMundo, so this must run after inicializarMundo.
		cursor.pGraphics = new PseudoGraphics2Mundo(gMundo, this);
	}
	
	/**
	 * Este método deve ser chamado quando a TELI é iniciada. 
	 * de forma a inicializar as estruturas necessárias para 
	 * o uso deste mundo.
	 * */
	public void inicializarMundo() {
		// Verifica se já foi inicializado em uma
		// chamada anterior deste método.
		if (gMundo != null) gMundo.dispose();
		// Cria o BufferedImage do tamanho pretendido
		iMundo = null;
		// TYPE_INT_ARGB is required: PintorDeAreas casts the raster's buffer to DataBufferInt.
		iMundo = new BufferedImage(dimensoes.width, dimensoes.height, BufferedImage.TYPE_INT_ARGB);

		gMundo = (Graphics2D) iMundo.getGraphics();
		gMundo.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		gMundo.setColor(Color.white);
		// Filled before the translate below, so (0,0) here is still the buffer's corner.
		gMundo.fillRect(0, 0, dimensoes.width, dimensoes.height);
		gMundo.setColor(Color.black);
		gMundo.setFont(new Font("Arial",Font.BOLD,16));
		// O modo gráfico 2d trabalha com coordenadas cujo zero está alinhado com o centro da tela.
		// Translada o Graphics2D de forma a ele trabalhar no mesmo esquema.
		gMundo.translate(dimensoes.width>>1, dimensoes.height>>1);
		// Receives the graphics already translated to the centred origin.
		centralDeIcones = new CentralDeIcones(iMundo, gMundo, this, gerente);
		// Inicializa o cursor!
		cursorAtual = this.obterCursorPadrão();
		this.repaint();
	}

	/**
	 * Uses a fresh, untranslated Graphics, so (0,0) is the corner. It also restores the default
	 * cursor, after which obterCursor returns null.
	 */
	public synchronized void limparMundo(Color cor){
		setBackground(cor);
		Graphics g = iMundo.getGraphics();
		g.setColor(cor);
		g.fillRect(0, 0, dimensoes.width, dimensoes.height);
		g.dispose();
		// Remove o cursor especial.
		cursorAtual = this.obterCursorPadrão();
		this.setCursor(cursorAtual);
		imagemDoCursorAtual = null;
		if(this.isDisplayable()){
			// Paints straight onto the screen at the component's corner, without the centring
			// offset paintComponent uses.
			Graphics g2d = this.getGraphics();
			g2d.setColor(cor);
			g2d.fillRect(0, 0, dimensoes.width, dimensoes.height);
			g2d.dispose();
		}
		this.repaint();
	}
	
	/**
	 * Retorna um vetor com dois valores inteiros
	 * correspondente à largura e altura, 
	 * reconforme seria desenhado no mundo com as
	 * configurações fornecidas.
	 * */
	public int[] obterDimensoes(String texto, Font f){
		// Returns {width, height}, where height is the font's full line height, not just the glyph
		// height.
		FontMetrics fontes = gMundo.getFontMetrics(f);
		return new int[]{fontes.stringWidth(texto), fontes.getHeight()};
	}

	public Ponto obterDimensõesDoAplique() throws MetodoTelis, ExcecaoEmTelis {
		return new Ponto(this.getSize().width, this.getSize().height);
	}
	
	/**
	 * Before inicializarMundo only a white outline is drawn. Afterwards the buffer is centred: a
	 * 300x200 component with a 200x100 buffer draws it at (50,50). The offset is negative when the
	 * component is smaller.
	 */
	public void paintComponent(Graphics g){
		if(iMundo == null){
			g.setColor(Color.white);
			g.drawRect(0,0, getSize().width, getSize().height);
			return;
		}
		Dimension d = getSize();
		if(dimensoesReais.width != getSize().width || dimensoesReais.height != d.height){
			dimensoesReais.width = d.width;
			dimensoesReais.height = d.height;
		}
		synchronized (this) {
			g.drawImage(iMundo, ((dimensoesReais.width - dimensoes.width)>>1),((dimensoesReais.height - dimensoes.height)>>1),this);
		}

		// Desenhando os cursores.	
		CursorAWT[] cursores = obterCursores(gerente);
		// Ascending depth, so the deepest cursor is drawn last and appears on top.
		cursores = ordenarPorProfundidade(cursores);
		for (int i = 0; i < cursores.length; i++) {
			if(cursores[i].isvisivel)
				cursores[i].obterIconeReal().desenhar(g, dimensoesReais.width, dimensoesReais.height);
	
		}

	}
	
	private CursorAWT[] obterCursores(ContextoDeExecucao2d contexto){
		
		CursorAWT[] cursores = new CursorAWT[contexto.numCursores()];
		for (int i = 0; i < cursores.length; i++) {
			cursores[i] = contexto.obterCursor(i);
		}
		return cursores;
	}
	
	/**
	 * In-place bubble sort that reorders the given array. Equal depths keep their order.
	 */
	private CursorAWT[] ordenarPorProfundidade(CursorAWT[] cursores){
		int i = cursores.length;
		
		while( --i >= 0 ){
	
			for(int j = 0; j < i; j++){
				if(cursores[j].obterProfundidade() > cursores[j+1].obterProfundidade()){
					CursorAWT temp = cursores[j];
					cursores[j] = cursores[j+1];
					cursores[j+1] = temp;
				}
			}
		}
	
		return cursores;
		
	}
	
	
	/**
	 * Pega a cor no ponto especificado.
	 	* */
	public synchronized int pegaCorDoPonto(int x, int y) {
		// World to buffer pixel. In a 200x100 buffer, (0,0) maps to (100,50) and (10,10) to
		// (110,40).
		int xPixels = x+(dimensoes.width/2);
		int yPixels = -y+(dimensoes.height/2);
		// Verifique se estamos dentro dos limites estabelecidos para o mundo!
		if(xPixels < 0 || yPixels < 0 || xPixels >= dimensoes.width || yPixels >= dimensoes.height) return 0;
		// Obtenha a cor.
		return iMundo.getRGB(xPixels, yPixels)&0x00FFFFFF;
	}
	
	/**
	 * Pinta, com a cor informada, a área contígua
	 * de mesma cor que contém o ponto.
	 * */
	public synchronized void pintarArea(int x, int y, Color cor){
		// PintorDeAreas fills during construction; converting to buffer pixels is all that is
		// needed here.
		int metadeX = (iMundo.getWidth(this)>>1);
		int metadeY = (iMundo.getHeight(this)>>1);
		new PintorDeAreas(iMundo, x + metadeX, -y + metadeY, cor);
		this.repaint();
	}
	
	public void reiniciar() throws ExcecaoEmTelis {
		this.centralDeIcones.reiniciar();
	}

	/**
	 * Fica responsável por configurar o cursor 
	 * do ambiente gráfico.
	 * */
	public void fixarCursor(Imagem imagem) throws MetodoTelis {
		// The element must be an ImagemAWT. The cursor's hot spot is the image's top-left pixel.
		imagemDoCursorAtual = (ImagemAWT)gerente.contextoDeEdicao.obterImagens().obterElemento(imagem.obterNome());
    	cursorAtual = Toolkit.getDefaultToolkit().createCustomCursor(imagemDoCursorAtual.imagem, new Point(0,0), imagem.obterNome());
    	setCursor(cursorAtual);
	}

	/**
	 * Null before fixarCursor and after limparMundo.
	 */
	public Imagem obterCursor() {
		return imagemDoCursorAtual;
	}
	
	private Cursor obterCursorPadrão(){
		return Cursor.getDefaultCursor();
	}
	
	private class TratadorDeEventos implements MouseListener, MouseMotionListener, KeyListener {
		// Mouse
		public void mouseClicked(MouseEvent e){
			// Clicking takes focus so that key events reach this listener.
			Mundo2d.this.grabFocus();
		}
		public void mouseEntered(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			int modif = e.getModifiers();
			msg.adicionar(new Comando("MOUSE")).
					adicionar("entrandoNoAplique").
					adicionar(modif).
					adicionar(lista);
			// Every event is sent with null as first argument and "aplique" as origin.
			gerente.dizer(null ,new Estimulo(msg, "aplique"));
		}
		
		public void mouseExited(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			int modif = e.getModifiers();
			msg.adicionar(new Comando("MOUSE")).
					adicionar("saindoDoAplique").
					adicionar(modif).
					adicionar(lista);
			gerente.dizer(null , new Estimulo(msg, "aplique"));
		}
	
		
		public void mousePressed(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			int modif = e.getModifiers();
			msg.adicionar(new Comando("MOUSE")).
					adicionar("pressionado").
					adicionar(modif).
					adicionar(lista);
			gerente.dizer(null , new Estimulo(msg, "aplique"));
		}
		
		public void mouseReleased(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			int modif = e.getModifiers();
			msg.adicionar(new Comando("MOUSE")).
					adicionar("solto").
					adicionar(modif).
					adicionar(lista);
			gerente.dizer(null , new Estimulo(msg, "aplique"));
		}
		
		public void mouseDragged(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			int modif = e.getModifiers();
			msg.adicionar(new Comando("MOUSE")).
					adicionar("arrastando").
					adicionar(modif).
					adicionar(lista);
			gerente.dizer(null , new Estimulo(msg, "aplique"));
		}
		
	
		public void mouseMoved(MouseEvent e){
			// Cria uma mensagem.
			ListaManipulavel msg = new ListaManipulavel();
			// Obtêm a posição do mouse.
			Lista lista = obterCoordenadasDoMouse(e);
			// Moves always report modifier 0, unlike the other mouse events.
			int modif = 0;
			msg.adicionar(new Comando("MOUSE")).
					adicionar("movendo").
					adicionar(modif).
					adicionar(lista);
			gerente.dizer(null, new Estimulo(msg, "aplique"));			
		}
		
		// Teclado: distingue a primeira pressão de uma tecla das repetições.
		public void keyPressed(KeyEvent e) {
			// Cria uma mensagem
			ListaManipulavel msg = new ListaManipulavel();
			// teclasPressionadas holds the codes of keys not yet released, so auto-repeat presses
			// arrive as teclaRepetida. A press whose release was never seen is also reported as a
			// repeat.
			if(!teclasPressionadas.contains(new Integer(e.getKeyCode()))){
				teclasPressionadas.add(new Integer(e.getKeyCode()));
				msg.adicionar(new Comando("TECLADO")).
						adicionar("teclaPressionada").
						adicionar(e.getKeyCode()).
						adicionar(e.getModifiers());
			}else{
				msg.adicionar(new Comando("TECLADO")).
						adicionar("teclaRepetida").
						adicionar(e.getKeyCode()).
						adicionar(e.getModifiers());
			}
			gerente.dizer(null, new Estimulo(msg, "aplique"));			
		}
	
		public void keyReleased(KeyEvent e) {
			// Cria uma mensagem
			ListaManipulavel msg = new ListaManipulavel();
			// Retira a tecla.
			teclasPressionadas.remove(new Integer(e.getKeyCode()));
			// Monta a mensagem.
			msg.adicionar(new Comando("TECLADO")).
					adicionar("teclaSolta").
					adicionar(e.getKeyCode()).
					adicionar(e.getModifiers());
			// Dá a resposta.
			gerente.dizer(null, new Estimulo(msg, "aplique"));			
		}
	
		public void keyTyped(KeyEvent e) {
		}
		
		/**
		 * Centred on the component's real size, with y inverted. In a 300x200 component, (150,100)
		 * gives (0,0) and (160,90) gives (10,10).
		 */
		private Lista obterCoordenadasDoMouse(MouseEvent e){
			// Obtêm a posição do mouse.
			int mx = e.getX() - (dimensoesReais.width>>1);
			int my = -(e.getY() - (dimensoesReais.height>>1));
			return new ListaManipulavel().adicionar(mx).adicionar(my);			
		}
	}
	
}
