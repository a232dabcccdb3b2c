/*
 * Drives one drawing cursor in a two-dimensional world. The cursor keeps a position (x, y), a
 * heading (direcao) and an icon, draws trails, shapes, text and images onto the world background
 * through pGraphics, and refreshes its icon after each such drawing. Moves and turns update the
 * state, repaint the old and new icon regions, ask the 2d execution context to check collisions,
 * and then call setChanged. Scaling and photographing wait on a MediaTracker until the pixels are
 * ready before wrapping them in a new ImagemAWT.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.ColorUtil;
import br.ufsc.edugraf.telis.maquina.ContextoDeExecucao;
import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.NormalizadorDeNomesTelis;
import br.ufsc.edugraf.telis.maquina.NormalizadorTelis;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.Icone;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.IconeImagem;
import br.ufsc.edugraf.telis.maquina.bidimensional.icones.IconeImagemRotacionada;
import br.ufsc.edugraf.telis.maquina.palavras.Dimensao;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.ItemDeLista;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Ponto;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;
import br.ufsc.edugraf.telis.maquina.palavras.Vetor3d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

public class CursorAWT extends Cursor2d  {
		
	CursorAWT cursor = this;
	
	//--------------------------------------------------
    // Ícone
    //--------------------------------------------------
    private Icone icone = null;
    //--------------------------------------------------
    // Normalizador de nomes de elementos Telis.
    //--------------------------------------------------
    private NormalizadorTelis normalizador = new NormalizadorDeNomesTelis();
	
   /*
    * Variáveis de instância
    */	

	PseudoGraphics pGraphics = null;  // Desenha no fundo do mundo 
	/**
	 * Set by the main constructor. It supplies the icon registry, repaints, photos, pixel colours
	 * and text measurement.
	 */
	public Mundo2d mundo = null;     // Mundo onde os cursores estão inseridos

	/**
	 * Textos dos eventos de área: área invadida e saiu da área.
	 */    
	final static Texto areaInvadida = new Texto("área invadida");
	final static Texto saiuDaArea = new Texto("saiu da área");
	
	Hashtable colidindoCom = new Hashtable();
	
	static long _numfotos = 0; 
	
	/**
	 * Defaults to 0. Only fixarProfundidade changes it, and it then repaints the world.
	 */
	private int profundidade = 0;
	
	/**
	 * Starts false. tangível(Escopo) sets it and runs a collision check, while intangível only
	 * clears it.
	 */
	public boolean tangível = false;
	
	/*
	 * Construtor(es)
	 */

	public CursorAWT(ContextoDeExecucao contexto, Mundo2d mundo, String 
			nome)
	{
		super(nome);

		this.mundo = mundo;
		// mundo must be assigned before this call and before the icon is built, because fixarIcone
		// reads mundo and mundo.centralDeIcones.
		this.mundo.inicializarCursor(this);
		
		//Carrega ícone padrão da aranha
		try{
			// The default icon image is read from the classpath, and any exception raised while
			// loading it is caught below.
			URL url = getClass().getClassLoader().getResource("br/ufsc/edugraf/telis/maquina/icones/aranha.png");
			Image image = new ImageIcon(url).getImage();
			//--------------------------------------------------
			// 72 graus equivalem a 5 ângulos
			//--------------------------------------------------
			fixarIcone(new ImagemAWT("aranha", "aranha", image, null,"png"), 72); 
		}catch(Exception e){
			// Only a message is printed, so icone keeps its previous value, which is null for a
			// new cursor.
			System.out.println("Arquivo Imagem da Aranha nao encontrado");
		}
	}

	/**
	 * This constructor leaves mundo, icone and pGraphics null, so none of the drawing methods can
	 * run until they are set.
	 */
	public CursorAWT()
	{
	}

	/*
	 * Métodos públicos
	 */

	public void andarPara(Escopo escopo, Lista l) throws MetodoTelis, ExcecaoEmTelis
	{
		// The target must pass Ponto.ehVetor2d before its first two words are read as numbers.
		if (!Ponto.ehVetor2d(l))
		{
			throw new ExcecaoEmTelis("Lista inválida. Deve ser uma dupla.");
		}

		double newX = ((Numero) l.palavraEm(0)).obterValor();
    	double newY = ((Numero) l.palavraEm(1)).obterValor();

    	// Desenha o rastro

    	if (deixaRastros) pGraphics.desenharLinha(x, y, newX, newY, corDosRastros, espessura);

    	// Rotaciona e desenha na nova posição.

    	double xAnterior = x;
    	double yAnterior = y;

    	// x and y are overwritten only after the trail has used the old position and that position
    	// has been saved, because desenharDuasRegioes repaints both the old and the new icon
    	// region.
    	x = newX;
    	y = newY;
    	
    	//Redesenho

    	if (isvisivel) 	icone.desenharDuasRegioes(xAnterior, yAnterior, direcao, x, y, direcao);

    	// The collision check runs after the move, so it sees the icon's new area.
    	verificarInterseccoes(escopo);

    	setChanged();
	}


	/**
	 * Stamps the current icon onto the background through pGraphics.
	 */
	public void tallerio() throws MetodoTelis
	{
		pGraphics.carimbar(icone);
	}

	/**
	 * The double is truncated to int before ColorUtil converts it (3.9 becomes 3). The result is a
	 * list of red, green and blue.
	 */
	public Lista comoRGB(double cor) throws MetodoTelis, ExcecaoEmTelis
	{
		Color color = ColorUtil.traduzInt2Color((int)cor);
		return new ListaManipulavel()
			.adicionar(color.getRed())
			.adicionar(color.getGreen())
			.adicionar(color.getBlue());
	}

	public void copiarColar(Dimensao tamDeA, Dimensao iniDeA, Dimensao iniDeB, Dimensao tamDeB)
		throws MetodoTelis, ExcecaoEmTelis
	{
		pGraphics.copiarColar(tamDeA, iniDeA, iniDeB, tamDeB);
	}

	/**
	 * Desenha uma elipse na posição do cursor.
	 * @param tamanho Largura e altura da elipse
	 */
	public void sollaRel(Dimensao tamanho) throws MetodoTelis, ExcecaoEmTelis
	{
	    // Position and size are rounded to whole pixels. A null fill is passed here, where ralreRo
	    // passes corDePreenchimento.
	    pGraphics.desenharOval((int)Math.round(x), (int)Math.round(y), 
	    		(int) Math.round(tamanho.largura()), (int) Math.round(tamanho.altura()), 
	    		corDosRastros, null, espessura);
	    icone.atualizar();
	}

	/**
	 * Same as sollaRel, except that corDePreenchimento is passed as the fill colour.
	 */
	public void ralreRo(Dimensao tamanho) throws MetodoTelis, ExcecaoEmTelis
	{
		pGraphics.desenharOval((int)Math.round(x), (int)Math.round(y), 
	    		(int) Math.round(tamanho.largura()), (int) Math.round(tamanho.altura()), 
	    		corDosRastros, corDePreenchimento, espessura);
	    icone.atualizar();
	}

	/**
	 * Every word must be a Numero and the count must be even before anything is drawn. For
	 * example, [0 0 10 0 10 10] gives three vertices.
	 */
	public void desenharPolígono(Lista xseys) throws MetodoTelis, ExcecaoEmTelis
	{
		for (int i = 0; i < xseys.tamanho(); i++)
		{
			if (!(xseys.palavraEm(i) instanceof Numero))
			{
				throw new ExcecaoEmTelis(this,"Deve-se enviar uma lista de números para usar telraRexPreenchido.");
			}
		}

		// A list of 5 numbers gives 5 % 2 = 1, so it is rejected.
		if ((xseys.tamanho() % 2) > 0)
		{
			throw new ExcecaoEmTelis(this,"Número impar de elementos na lista de palavras");
		}
		
		desenharPolígono(xseys, false);
	}
	
	/**
	 * Vertices are offsets from the cursor, rotated by the current heading. preenche chooses
	 * between corDePreenchimento and a null fill.
	 */
	void desenharPolígono(Lista xseys, boolean preenche){

		double newX, newY;
		
		Polygon p = new Polygon();

		// monta o poly, girado conforme a direção do cursor

		double angulo = direcao/180 * Math.PI;

		// The heading is converted from degrees to radians. For example, direcao 90 gives PI/2,
		// where cos is about 0 and sin is 1.
		double cos = Math.cos(angulo);
		double sen = Math.sin(angulo);

		for (int i = 0; i < xseys.tamanho(); i += 2)
		{
			double xPoligono = ((Numero) xseys.palavraEm(i)).obterValor();
			double yPoligono = ((Numero) xseys.palavraEm(i+1)).obterValor();

			// The offset is rotated and then shifted to the cursor. With the cursor at (100,100),
			// heading 90 and offset (10,0), newX = 10*cos - 0 + 100 ≈ 100 and newY = 10*1 + 0 +
			// 100 = 110.
			newX = xPoligono * cos - yPoligono * sen + x;
			newY = xPoligono * sen + yPoligono * cos + y;

			// Rounding absorbs the tiny cos(PI/2) residue, so the vertex lands on pixel (100,110).
			p.addPoint((int)Math.round(newX), (int)Math.round(newY));
		}

		pGraphics.desenharPolígono(p, corDosRastros, preenche?corDePreenchimento:null, espessura);
		icone.atualizar();
	}

	/**
	 * Runs the same checks as desenharPolígono(Lista), then draws with the fill colour.
	 */
	public void desenharPolígonoCheio(Lista xseys) throws MetodoTelis, ExcecaoEmTelis
	{
		for (int i = 0; i < xseys.tamanho(); i++)
		{
			if (!(xseys.palavraEm(i) instanceof Numero))
			{
				throw new ExcecaoEmTelis(this,"Deve-se enviar uma lista de números para usar telraRexPreenchido.");
			}
		}

		if ((xseys.tamanho() % 2) > 0)
		{
			throw new ExcecaoEmTelis(this,"Número impar de elementos na lista de palavras");
		}
		
		desenharPolígono(xseys, true);
	}
	
	/**
	 * Turning right subtracts from the heading. For example, direcao 30 turned by 90 gives -60
	 * before fixarDireção reduces it with mymod(…, 360).
	 */
	public void direita(Escopo escopo, double angulo) throws MetodoTelis, ExcecaoEmTelis
	{
		fixarDireção(this.direcao - angulo);
		verificarInterseccoes(escopo);
	}
	
	/**
	 * Draws the text at the rounded cursor position, using the trail colour and the current fonte.
	 */
	void escrever(String texto)
	{
		pGraphics.desenharTexto((int)Math.round(x), (int)Math.round(y), texto, corDosRastros, fonte);
		icone.atualizar();
	}

	public boolean estaVivo()
	{
		return super.estaVivo();
	}

	/**
	 * The int is translated to a Color by ColorUtil, then the icon is refreshed.
	 */
	public void fixarCorDosRastros(int novo) throws MetodoTelis, ExcecaoEmTelis
	{
		corDosRastros = ColorUtil.traduzInt2Color(novo);
		setChanged();
		icone.atualizar();
	}

	/**
	 * Components are rounded (254.6 becomes 255). java.awt.Color throws IllegalArgumentException
	 * for any value outside 0-255.
	 */
	public void fixarCorDosRastros(Lista novo) throws MetodoTelis, ExcecaoEmTelis
	{
		if (!Vetor3d.ehVetor3d(novo))
		{
			throw new ExcecaoEmTelis("O parâmetro deve ser uma lista de 3 números de 0-255  (RGB)");
		}
		
		corDosRastros = 
			new Color(
					(int)Math.round(((Numero)novo.palavraEm(0)).obterValor()), 
					(int)Math.round(((Numero)novo.palavraEm(1)).obterValor()), 
					(int)Math.round(((Numero)novo.palavraEm(2)).obterValor()));
		setChanged();
		icone.atualizar();
	}

	/**
	 * The icon is repainted only when the reduced heading actually differs, but setChanged is
	 * called in every case.
	 */
	public void fixarDireção(double nova) throws MetodoTelis, ExcecaoEmTelis{

		nova = mymod(nova,360.0);

		if (direcao != nova)
		{
			// The previous heading is kept so that the old rotated icon region can be repainted
			// along with the new one.
			double direcao_original = direcao;
			direcao = nova;

			if (isvisivel){
				icone.desenharDuasRegioes(x, y, direcao_original, x, y, direcao);
			}
		}
		
		setChanged();
	}

	/**
	 * The size is rounded, so a width of 0.4 becomes 0 and is rejected. This check comes before
	 * the null check. The result is named like "foto: 20x10", and the Imagem must be an ImagemAWT
	 * for the cast to work.
	 */
	public Imagem esticarImagem(final Imagem i, Dimensao tamanho) throws MetodoTelis, ExcecaoEmTelis
	{
		// Sizes are rounded, and must be at least 1.
		final int novaLargura = (int) Math.round(tamanho.x());
		final int novaAltura = (int) Math.round(tamanho.y());
		
		if(novaLargura<=0||novaAltura<=0){
			throw new ExcecaoEmTelis(this,"Parametros devem ser maiores que zero!");
		}
    	if(i==null){
    		throw new ExcecaoEmTelis(this,"Imagem nula!");
    	}
		// getScaledInstance may produce its pixels asynchronously, which is why the MediaTracker
		// below waits for them.
		Image imagemRedimencionada = ((ImagemAWT)i).imagem.
									getScaledInstance(novaLargura,novaAltura,Image.SCALE_DEFAULT);
		String nome = i.obterNome()+ ": " +novaLargura+"x"+novaAltura;
		final ImagemAWT imagem = new ImagemAWT(nome, null, imagemRedimencionada, null,null);
	    
	    // The Component exists only to serve as the MediaTracker's image observer.
	    Component c = new Component(){
			// anonimous override
			public boolean imageUpdate(Image image, 
					int flags, int x, int y, int width, int height ){
				
				if ((flags & (FRAMEBITS | ALLBITS)) != 0 ) return true;
				return true;
			}
	    };  
	    
	    MediaTracker mediaTracker = new MediaTracker(c);
	    mediaTracker.addImage(imagem.imagem,0);
	    
	    try{
	    	// Blocks until the scaled image has loaded. If the thread is interrupted, null is
	    	// returned instead of an image.
	    	mediaTracker.waitForAll();
	    }
	    catch(InterruptedException e){
	    	return null;
	    }
        
        return imagem;
		
	}
	
	/**
	 * The word is looked up by its raw text. If the lookup finds nothing, the null reaches
	 * esticarImagem, which throws "Imagem nula!".
	 */
	public Imagem esticarImagem(Escopo escopo, Texto nomeDaImagem, Dimensao tamanho) throws MetodoTelis, ExcecaoEmTelis
	{		
		// The dictionary normalises the name, as it does for fixarÍcone.
		Imagem i = (Imagem)escopo.contextoDeEdicao.obterPalavra(nomeDaImagem.obterTexto());
		return esticarImagem(i, tamanho);
	}
	
	/**
	 * Replaces the icon each time, building a rotating icon with qte rotated images.
	 */
	public void fixarIcone(ImagemAWT i, int qte){
		
		// Each call replaces the icon with a new rotating icon of qte rotated images, registered
		// in the world's icon registry.
		icone = new IconeImagemRotacionada(this,i, qte, this.mundo, this.mundo.centralDeIcones);
		icone.atualizar();
	}
	
	
	public void fixarÍconeGirável(Escopo escopo, String nomeDaImagem) throws MetodoTelis, ExcecaoEmTelis
	{

		// The name is normalised before the lookup. When nothing is found, the error reports the
		// name as the user typed it.
		String variavel = normalizador.normalizarNomeDeElementoTelis(nomeDaImagem);
		Imagem i = (Imagem)escopo.contextoDeEdicao.obterPalavra(variavel);

		if (i == null)
		{
			throw new ExcecaoEmTelis("Palavra não encontrada: " + nomeDaImagem);
		}

		this.fixarÍconeGirável(i);
	}
	
	public void fixarÍconeGirável(Imagem i) throws MetodoTelis, ExcecaoEmTelis{
		
		// Always uses 72 rotated images, the same count the constructor uses for the default icon.
		this.fixarIcone((ImagemAWT)i, 72);
		icone.atualizar();
	}

	public void fixarÍcone(Imagem i) throws MetodoTelis
	{
		// Builds a non-rotating IconeImagem. The argument must be an ImagemAWT.
		icone = new IconeImagem(this,(ImagemAWT) i, this.mundo.centralDeIcones);
		icone.atualizar();
		icone.atualizar();
	}

	public void fixarÍcone(Escopo escopo, String nomeDaImagem) throws MetodoTelis, ExcecaoEmTelis{

		String variavel = normalizador.normalizarNomeDeElementoTelis(nomeDaImagem);
		Imagem i = (Imagem)escopo.contextoDeEdicao.obterPalavra(variavel);

		if (i == null)
		{
			throw new ExcecaoEmTelis("Palavra não encontrada: " + nomeDaImagem);
		}

		this.fixarÍcone(i);
	}
	
	/**
	 * Captures the world region at the rounded cursor position with the rounded size. nomeDaImagem
	 * must be a Texto, and the photo is named like "mapa: 50x40".
	 */
	public Imagem fotografar(Dimensao tamanho, Palavra nomeDaImagem) throws MetodoTelis, ExcecaoEmTelis{
		int larguraFoto = (int) Math.round(tamanho.x());
		int alturaFoto = (int) Math.round(tamanho.y());
		Image fotoAWT = this.mundo.fotografar(
				(int)Math.round(x),
				(int)Math.round(y),
				larguraFoto,
				alturaFoto);
				
		String nomeFoto = ((Texto)nomeDaImagem).obterTexto()+": "+larguraFoto+"x"+alturaFoto;
		Component c = new Component(){
			// anonimous override
			public boolean imageUpdate(Image image, int flags, int x, int y, int width, int height ){
				
				if ((flags & (FRAMEBITS | ALLBITS)) != 0 ) return true;
				return true;
			}
	    }
	;  
    	MediaTracker mediaTracker = new MediaTracker(c);
        mediaTracker.addImage(fotoAWT,0);
        
        try{
        	// Waits until the captured image is complete. If the thread is interrupted, null is
        	// returned instead of an image.
        	mediaTracker.waitForAll();
        }
        catch(InterruptedException e){
        	return null;
        }
        
        return new ImagemAWTFotografada(nomeFoto,null,fotoAWT,null,null);
	}

	/**
	 * Moves along the heading. For example, direcao 0 and 10 steps from (0,0) give (10,0).
	 * Coordinates are then rounded to four decimals, so 12.345678 becomes 12.3457.
	 */
	public void frente(Escopo escopo, double num_passos) throws MetodoTelis, ExcecaoEmTelis
	{
    	double newX, newY;
    	
    	double angulo = direcao / 180 * Math.PI;

    	newX = x + num_passos * Math.cos(angulo);
    	newY = y + num_passos * Math.sin(angulo);
    	
    	//Arredonda para evitar problema: sen(PI/2) = 6.12323399573677E-17 em vez de 1
    	double precision = 10000.0;
    	newX = Math.round(newX*precision)/precision;
    	newY = Math.round(newY*precision)/precision;

    	// Desenha o rastro

    	if (deixaRastros)
    	{
    		pGraphics.desenharLinha(x, y, newX, newY, corDosRastros, espessura);
    		icone.atualizar();
    	}

    	// Rotaciona e desenha na nova posição.

    	double xAnterior = x;
    	double yAnterior = y;

    	x = newX;
    	y = newY;
    	
    	//Redesenho

    	if (isvisivel) icone.desenharDuasRegioes(xAnterior, yAnterior, direcao, x, y, direcao);

     	//Diminui um pouco a velocidade
    	if (velocidade<maximaVelocidade) try{
    		// The delay grows as velocidade falls below maximaVelocidade. For example, with a
    		// maximum of 10 and velocidade 7, the cursor sleeps 30 ms. An interruption only ends
    		// the sleep early.
    		Thread.sleep((maximaVelocidade-velocidade)*10);
		}
    		
    		catch(InterruptedException e) {
		}

    	verificarInterseccoes(escopo);

    	setChanged();
	}
	
	public void invisível() throws MetodoTelis, ExcecaoEmTelis
	{
		setarVisivel(false);
	}

	public void limparFundo() throws MetodoTelis, ExcecaoEmTelis
	{
    	// Clears the whole world using the fill colour, not the trail colour.
    	mundo.limparMundo(corDePreenchimento);
	}

	/**
	 * Mostra a palavra na posição do cursor: imagens são desenhadas,
	 * as demais palavras são escritas como texto.
	 */
	public void mostrar(Escopo escopo, Palavra foto) throws MetodoTelis, ExcecaoEmTelis	{
		// Images are drawn at the rounded position, and every other word is written as text. In
		// both cases the word is also printed to standard output.
		if(foto instanceof Imagem){
			Imagem i = (Imagem)foto;
			pGraphics.desenharImagem((int)Math.round(x), (int)Math.round(y), i);
		    icone.atualizar();
		}
		else{
			escrever(foto.toString());
		}
		
		System.out.println(foto.toString());
		
		
	}

	/**
	 * Paints a background box in the fill colour, then draws the word on top of it. Text is
	 * measured with the FontMetrics of a throwaway Label.
	 */
	public void mostrarEtiqueta(Palavra palavra) throws MetodoTelis, ExcecaoEmTelis{
		
		final String texto = palavra.toString();
		
		int largura, altura;
		int folga = 2;
		int disanciaImagemBordo = 0;
		Imagem imagem = null;

		if (palavra instanceof Imagem)
		{
			imagem = (Imagem) palavra;
			largura = imagem.obterLargura();
			altura = imagem.obterAltura();
		}
		else
		{
			Label l = new Label(texto);
			altura = l.getFontMetrics(fonte).getHeight();
			largura = l.getFontMetrics(fonte).stringWidth(texto);
		}

		Polygon p = new Polygon();
		
		// The box spans x-2 to x+largura+2 and y to y+altura. For example, text 30 wide and 12
		// high at (100,50) gives corners (98,50), (98,62), (132,62) and (132,50).
		p.addPoint((int)(Math.round(-folga)+x), (int)(Math.round(0)+y));
		p.addPoint((int)(Math.round(-folga)+x), (int)(Math.round(altura)+y));
		p.addPoint((int)(Math.round(largura + folga)+x), (int)(Math.round(altura)+y));
		p.addPoint((int)(Math.round(largura + folga)+x), (int)(Math.round(0)+y));
		
		pGraphics.desenharPolígono(p, corDePreenchimento, corDePreenchimento, 0);

		if (imagem != null)
		{
			// Here the position is truncated rather than rounded, so x 10.7 gives 10.
			pGraphics.desenharImagem((int)x, (int)y+disanciaImagemBordo, imagem);
		}
		else
		{
			escrever(texto);
		}

		icone.atualizar();	
	}

	public Lista priveRex() throws MetodoTelis, ExcecaoEmTelis
	{
		// Reads the world pixel at the rounded cursor position and returns it as a [red green
		// blue] list.
		Color c = new Color(mundo.pegaCorDoPonto((int)Math.round(x),(int)Math.round(y)));

		Vector v = new Vector();

		v.addElement(new ItemDeLista(new Numero(c.getRed())));
		v.addElement(new ItemDeLista(new Numero(c.getGreen())));
		v.addElement(new ItemDeLista(new Numero(c.getBlue())));

		return new Lista(v);
	}
	
	public Lista obterDimensões(Palavra palavra) throws MetodoTelis, ExcecaoEmTelis{
		int[] dimensoes = null;
	
		if (palavra instanceof Imagem)
		{
			// Images report their own width and height. Other words are measured as text in the
			// current fonte by the world.
			return new Dimensao(((Imagem)palavra).obterLargura(),((Imagem)palavra).obterAltura());
		}
		if (palavra instanceof Texto)
		{
			dimensoes = obterDimensoes(((Texto)palavra).obterTexto());
		}
		else
		{
			dimensoes = obterDimensoes(palavra.toString());
		}

		return new Dimensao(dimensoes[0], dimensoes[1]);
		
	}
	
	public int[] obterDimensoes(String s){
		return this.mundo.obterDimensoes(s, fonte);
	}

	/**
	 * Returns the icon's image, whereas obterIconeReal returns the Icone object itself.
	 */
	public Imagem obterÍcone() throws MetodoTelis, ExcecaoEmTelis
	{
		return icone.obterImagem();
	}
	
	public Icone obterIconeReal(){
		return this.icone;
	}
	
	public void pintarÁrea() throws MetodoTelis{
		// The coordinates are truncated, not rounded, before the area is filled with the trail
		// colour.
		mundo.pintarArea((int)x, (int)y, corDosRastros);
	}

	public void setarVisivel(boolean visivel){
		// Nothing happens if visibility is unchanged. Otherwise the flag is set first, then the
		// icon area is recomputed, the icon is redrawn and the world is repainted.
		if(this.isvisivel!=visivel){
			this.isvisivel = visivel;
			icone.obterArea();// Atualiza area desenhar.
			icone.atualizar();// Repinta a aria no mundo ou limpa em caso de invisiblilidade.
			mundo.repaint();
		}
	}

	/**
	 * Hides the scope's actor, then asks the 2d execution context to kill this cursor.
	 */
	public void suicidar(Escopo escopo) throws MetodoTelis, ExcecaoEmTelis{
		((CursorAWT)escopo.ator).setarVisivel(false);
		((ContextoDeExecucao2d)escopo.executor.obterContexto()).matarCursor(this);
	}

	public void verificarInterseccoes(Escopo escopo) throws ExcecaoEmTelis{

		// The area is requested even when the cursor is invisible. Collisions are checked only
		// when it is visible and the area is not null.
		Rectangle ri = icone.obterArea();

		if (isvisivel && ri != null)
		{
			((ContextoDeExecucao2d)escopo.executor.obterContexto()).verificarColisoes(this);
		}
	}

	public void visível() throws MetodoTelis, ExcecaoEmTelis
	{
		setarVisivel(true);
	}
	
	public boolean estáTangível() throws MetodoTelis{
		return this.tangível;
	}
	
	public void intangível() throws MetodoTelis{
		this.tangível = false;
	}
	
	public void tangível(Escopo escopo) throws MetodoTelis, ExcecaoEmTelis{	
		this.tangível = true;
		this.icone.atualizar();
		this.verificarInterseccoes(escopo);
		this.setChanged();
	}
	
	/**
	 * Stores the new depth and repaints the world.
	 */
	public void fixarProfundidade(int profundidade) throws MetodoTelis, ExcecaoEmTelis{
		this.profundidade = profundidade;
		this.mundo.repaint();
	}
	
	public int obterProfundidade() throws MetodoTelis{
		return this.profundidade;
	}
	
	/**
	 * Turns antialiasing on for background drawing. comSerrilhado below turns it off.
	 */
	public void semSerrilhado() throws MetodoTelis{
		pGraphics.ligarAntialiasing();
	}
	
	public void comSerrilhado() throws MetodoTelis{
		pGraphics.desligarAntialiasing();
	}
	
}
