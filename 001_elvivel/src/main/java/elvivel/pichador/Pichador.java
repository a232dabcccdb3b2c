/*
 * Moves a drawing cursor over a surface reached through IPintor, keeping its position as floats
 * and its heading in degrees, and returns itself from most calls for chaining. Each move passes
 * through moverPara, which draws a trail from the old rounded point to the new one when trails are
 * on and then places the icon there. Shapes, text and area fills start at the rounded current
 * position.
 */
package elvivel.pichador;

import elvivel.pichador.desenho.Cor;
import elvivel.pichador.desenho.IPintor;
import elvivel.pichador.desenho.Icone;
import elvivel.pichador.desenho.IconeNulo;

import java.awt.Color;
import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Ícone que caminha sobre um campo de robô e é capaz de desenhar usando
 * esse mesmo campo como pincel e carimbar a mesma imagem sobre o campo.
 */
public class Pichador implements TipoPichador {

	/**
	 * Alpha 0 background that mostrar hands the painter; mostrarEtiqueta uses the fill colour
	 * instead.
	 */
	private final static Color TRANSPARENTE = new Color(0, 0, 0, 0);
	
	private final IPintor _pintor;
	private final URL _caminhoDaPastaDoÍcone;

	/**
	 * Never wrapped into 0–359; frente uses cos for x and sin for y, so 0 heads along +x and 90
	 * along +y.
	 */
	private int direcao = 90;
	private float x = 0;
	private float y = 0;
	private boolean comRastros = true;

	private Icone icone;
	private Cor _corDePreenchimento = new Cor(0, 0, 0);
	private Cor _corDosRastros = new Cor(0, 0, 0);
	private int _espessura = 1;
	
	public Pichador(IPintor pintor, URL caminhoDaPastaDoÍcone) {
		_pintor = pintor;
		_caminhoDaPastaDoÍcone = caminhoDaPastaDoÍcone;
		criarÍconeComInstanciaçãoPreguiçosa();
		// semSerrilhado switches antialiasing on, so smooth edges are the default.
		semSerrilhado();
	}

	/**
	 * Implementação do ícone que instancia-o por demanda,
	 * faz com que a instanciação seja preguiçosa.
	 */
	private void criarÍconeComInstanciaçãoPreguiçosa() {
		
		// Ignores moves, turns and visibility until an image is set; the first fixarImagem call
		// gets a real icon from the painter, stores it in icone for all later calls, and forwards
		// the image.
		icone = new IconeNulo () {
			
			@Override
			public void fixarImagemGirável(URL endereçoDaImagem) {
				icone = _pintor.criarÍcone();
				icone.fixarImagemGirável(endereçoDaImagem);
			}
			
			@Override
			public void fixarImagemSimples(URL endereçoDaImagem) {
				icone = _pintor.criarÍcone();
				icone.fixarImagemSimples(endereçoDaImagem);
			}
		};
	}

	// Movimentos.

	@Override
	public TipoPichador frente(int quanto) {
		// At heading 0, frente(10) from (0,0) reaches (10,0); at 90 it reaches about (6e-16, 10).
		moverPara(
			(float) (x + quanto * Math.cos(Math.toRadians(direcao))),
			(float) (y + quanto * Math.sin(Math.toRadians(direcao)))
		);
		return this;
	}

	@Override
	public TipoPichador andarPara(int x, int y) {
		moverPara(x, y);
		return this;
	}

	/**
	 * Position is kept as float so repeated moves at slanted angles do not pile up rounding. Only
	 * the drawn line, the icon and the fill use rounded values.
	 */
	private void moverPara(float x, float y) {
		// The trail start is rounded from the old position before the fields are overwritten.
		final int xInicial = Math.round(this.x);
		final int yInicial = Math.round(this.y);
		this.x = x;
		this.y = y;
		// With trails off only the line is skipped; colour and thickness are read on each move.
		if (comRastros) _pintor.desenharLinha(
				xInicial,
				yInicial,
				Math.round(x),
				Math.round(y),
				_corDosRastros.comoColor(),
				_espessura);
		icone.fixarPosição(Math.round(x), Math.round(y));
	}

	@Override
	public TipoPichador direita(int quanto) {
		// From 90, direita(30) gives 60 and direita(120) gives -30.
		return fixarDireção(direcao - quanto);
	}

	@Override
	public TipoPichador fixarDireção(int direcao) {
		this.direcao = direcao;
		// No effect while the placeholder is in place, so fixarÍconeGirável applies the heading
		// again.
		icone.girar(direcao);
		return this;
	}

	// Status.

	@Override
	public Point obterPosição() {
		// Math.round turns 2.5 into 3 and -2.5 into -2.
		return new Point(Math.round(x), Math.round(y));
	}

	@Override
	public int obterDireção() {
		return direcao;
	}

	// Desenho.

	@Override
	public TipoPichador comRastros() {
		this.comRastros = true;
		return this;
	}

	@Override
	public TipoPichador semRastros() {
		this.comRastros = false;
		return this;
	}

	@Override
	public boolean estáComRastros() {
		return this.comRastros;
	}

	@Override
	public TipoPichador fixarÍcone(String endereçoRelativo) {
		// Image before position: IconeImpl centres the label by its size, which the image sets;
		// earlier moves were dropped by the placeholder.
		icone.fixarImagemSimples(obterURLAbsoluta(endereçoRelativo));
		icone.fixarPosição(Math.round(x), Math.round(y));
		return this;
	}
	
	@Override
	public TipoPichador fixarÍconeGirável(String endereçoRelativo) {
		icone.fixarImagemGirável(obterURLAbsoluta(endereçoRelativo));
		icone.fixarPosição(Math.round(x), Math.round(y));
		// The new image brings a fresh rotation target, so the heading is reapplied.
		icone.girar(direcao);
		return this;
	}

	private URL obterURLAbsoluta(String endereçoRelativo) {
		URL urlDoÍcone = null;
		try {
			// Resolved against the icon folder URL; a malformed result becomes an unchecked
			// exception.
			urlDoÍcone = new URL(_caminhoDaPastaDoÍcone, endereçoRelativo);
		} catch (MalformedURLException e) {
			throw new RuntimeException("Url mal formada: " + _caminhoDaPastaDoÍcone + endereçoRelativo);
		}
		return urlDoÍcone;
	}

	@Override
	public TipoPichador tornarVisível() {
		icone.tornarVisível();
		return this;
	}

	double converterDeSegundosParaMilisegundos(double tempo) {
		return tempo * 1000;
	}

	@Override
	public TipoPichador descansar(double tempo) {
		try {
			// 0.5 s becomes 500 ms, and fractions of a millisecond are cut off. An interrupt ends
			// the pause early and stays set for the caller.
			Thread.sleep((long) converterDeSegundosParaMilisegundos(tempo));
		} catch (InterruptedException interrupção) {
			Thread.currentThread().interrupt();
		}
		return this;
	}

	@Override
	public TipoPichador tornarInvisível() {
		icone.tornarInvisível();
		return this;
	}

	@Override
	public TipoPichador limparFundo() {
		// Clears with the fill colour, not the trail colour.
		_pintor.limpar(_corDePreenchimento.comoColor());
		return this;
	}

	@Override
	public TipoPichador pintarÁrea() {
		// Rounded like the trails and the icon, so x = -2.7 gives -3.
		_pintor.pintarÁrea(
				Math.round(x),
				Math.round(y),
				obterCorDePreenchimento().comoColor());
		return this;
	}

	@Override
	public TipoPichador fixarCorDePreenchimento(Cor cor) {
		this._corDePreenchimento = cor;
		return this;
	}

	@Override
	public Cor obterCorDePreenchimento() {
		return this._corDePreenchimento;
	}

	@Override
	public TipoPichador fixarCorDosRastros(Cor cor) {
		this._corDosRastros = cor;
		return this;
	}

	@Override
	public Cor obterCorDosRastros() {
		return this._corDosRastros;
	}

	@Override
	public TipoPichador fixarEspessura(int espessura) {
		this._espessura = espessura;
		return this;
	}

	@Override
	public int obterEspessura() {
		return this._espessura;
	}

	private void mostrarTexto(String texto, Color corDeFundo) {
		// Text always uses the trail colour; only the background differs by caller.
		_pintor.mostrarTexto(
				Math.round(x),
				Math.round(y),
				texto,
				this._corDosRastros.comoColor(),
				corDeFundo
		);
	}

	@Override
	public TipoPichador mostrar(String texto) {
		mostrarTexto(texto, TRANSPARENTE);
		return this;
	}

	@Override
	public TipoPichador mostrarEtiqueta(String texto) {
		mostrarTexto(texto, this._corDePreenchimento.comoColor());
		return this;
	}

	@Override
	public TipoPichador desenharElipse(int largura, int altura) {
		// The rounded position is the ellipse origin, which IPintor documents as the top-left
		// corner.
		_pintor.desenharElipse(
				Math.round(x),
				Math.round(y),
				largura,
				altura,
				this._corDosRastros.comoColor(),
				this._espessura
		);
		return this;
	}

	@Override
	public TipoPichador desenharElipseCheia(int largura, int altura) {
		_pintor.pintarElipse(
				Math.round(x),
				Math.round(y),
				largura,
				altura,
				this._corDePreenchimento.comoColor()
		);
		return this;
	}

	@Override
	public TipoPichador desenharPolígono(Point... pontos) {
		_pintor.desenharPolígono(
				Math.round(x),
				Math.round(y),
				pontos,
				this._corDosRastros.comoColor(),
				this._espessura
		);
		return this;
	}

	@Override
	public TipoPichador desenharPolígono(List<? extends Point> pontos) {
		// Delegates to the array form, so both draw alike; an empty list gives an empty array.
		desenharPolígono(pontos.toArray(new Point[0]));
		return this;
	}

	@Override
	public TipoPichador desenharPolígonoCheio(Point... pontos) {
		_pintor.pintarPolígono(
				Math.round(x),
				Math.round(y),
				pontos,
				this._corDePreenchimento.comoColor()
		);
		return this;
	}

	@Override
	public TipoPichador desenharPolígonoCheio(List<? extends Point> pontos) {
		desenharPolígonoCheio(pontos.toArray(new Point[0]));
		return this;
	}

	@Override
	public TipoPichador comSerrilhado() {
		// With jagged edges means antialiasing off.
		_pintor.desligarAntialiasing();
		return this;
	}

	@Override
	public TipoPichador semSerrilhado() {
		_pintor.ligarAntialiasing();
		return this;
	}

	@Override
	public Cor obterCorDoPonto() {
		// Cor keeps only red, green and blue, so any alpha read from the pixel is lost.
		return new Cor(_pintor.obterCorDoPonto(obterPosição()));
	}

	@Override
	public void moverPara(Point umPonto) {
		// Goes through andarPara, so trails apply; Point coordinates are ints, so the rounding is
		// exact.
		andarPara(
				(int) Math.round(umPonto.getX()),
				(int) Math.round(umPonto.getY())
		);
	}

	@Override
	public TipoPichador carimbar() {
		// Before any image is set this hands over the placeholder.
		_pintor.desenharÍcone(icone);
		return this;
	}
}
