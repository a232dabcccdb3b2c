package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.Ator;
import br.ufsc.edugraf.telis.maquina.ColorUtil;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Vetor3d;

import java.awt.Color;
import java.awt.Font;

/**
 * Actor with a position, a heading in degrees and drawing state such as colours, thickness, trails
 * and font.
 */
public class Cursor2d extends Ator {

  /**
   * Tainha: coordenada x do gestor no mundo.
   */
  public double x = 0.0;
  /**
   * Tainha: coordenada y do gestor no mundo.
   */
  public double y = 0.0;
  /**
   * Tainha: direção do gestor em graus.
   */
  public double direcao = 90.0;
  /**
   * Tainha: cor dos traço do gestor.
   */
  public Color corDosRastros = Color.black;
  /**
   * Tainha: cor de dentro do gestor, para figuras fechadas.
   */
  public Color corDePreenchimento = Color.white;

  /**
   * Tainha: espessura dos traços. Pode ser 0.
   */
  public int espessura = 3;

  /**
   * Upper bound on speed and the starting value of velocidade.
   */
  public static final int maximaVelocidade = 100;
  /**
   * Tainha: velocidade do gestor.
   */
  public long velocidade = maximaVelocidade;

  /**
   * Tainha: indica se o gestor deve ser visível ou não.
   */
  public boolean isvisivel = false;

  /**
   * Tainha: indica se o gestor deixa ou não rastros.
   */
  public boolean deixaRastros = true ;
  /**
   * Tainha: fonte padrão do gestor.
   */
  public  Font fonte = new Font("helvetica", Font.PLAIN, 12);

  /**
   * Cria um cursor (gestor) com nome vazio. O mundo e a identidade são adotados. O
   * cursor fica sem uma máquina de execução associada.
   */
  public Cursor2d() {
    super();
    // Only this constructor marks the object changed, so observers see its initial state on their
    // next notification.
    setChanged();
   inicializarAtributos();
  }

  /**
   * Cria um cursor (gestor) com nome s. O mundo e a identidade são adotados. O
   * cursor fica sem uma máquina de execução associada.
   * @param s nome do ator.
   */
  public Cursor2d(String s) {
    super(s);
    inicializarAtributos();
  }

  /**
   * faz o gestor deixar rastros.
   * @see Cursor2d
   */
  public void comRastros() throws MetodoTelis, ExcecaoEmTelis{
    deixaRastros = true;
  }

  public boolean estaVisível() throws MetodoTelis{
  	return isvisivel;
  }

  public void fixarCorDePreenchimento(int cor)
  	throws MetodoTelis, ExcecaoEmTelis{
    corDePreenchimento = ColorUtil.traduzInt2Color(cor);
	setChanged();
  }

  public void fixarCorDePreenchimento(Lista rgb) throws MetodoTelis, ExcecaoEmTelis{
  	// The list must be three numbers. Each is rounded (12.6 gives 13), and values outside 0..255
  	// make the Color constructor throw IllegalArgumentException.
  	if (!Vetor3d.ehVetor3d(rgb))
  		throw new ExcecaoEmTelis("O parâmetro deve ser uma lista de 3 números de 0-255  (RGB)");
	corDePreenchimento = new Color((int) Math.round(((Numero)rgb.palavraEm(0)).obterValor()),
		(int) Math.round(((Numero)rgb.palavraEm(1)).obterValor()),
		(int) Math.round(((Numero)rgb.palavraEm(2)).obterValor()));
	setChanged();
  }


  /**
   * fixa a espessura dos traços do gestor. Espessuras menores que 1 inviabilizam
   * os rastros porque não os desenha.
   * @param d espessura dos traços.
   * @see Cursor2d
   */
  public void fixarEspessura(int d) throws MetodoTelis {
    // Non-positive thickness is clamped to 0 and also turns trails off, e.g. -2 becomes 0.
    if (d <= 0) {
      d = 0;
      semRastros();
    }
    espessura = d;
    setChanged();
  }

  /**
   * Método chamado pelo construtor que inicializa todos os atributos do Cursor.
   */
  public  void inicializarAtributos(){
    y = 0.0;
    x = 0.0;
    direcao = 90.0;
    espessura = 3;
    corDosRastros = Color.black;
    corDePreenchimento = Color.white;
    isvisivel = false;
    // Overrides the field's initial value of true, so every new cursor starts without trails.
    deixaRastros = false;
    fonte = new Font("helvetica", Font.PLAIN, 12);
	velocidade = maximaVelocidade;
  }

  /**
   * Uma versão modificada do mod que soma o divisor quando o resto é negativo.
   */
  double mymod(double a, double b) {
    // Keeps results in [0, b) for negative a: -30 mod 360 is 330.
    double c = a % b;
    if (c < 0)
      c += b;
    return c;
  }

  public Lista obterCorDePreenchimento() throws MetodoTelis, ExcecaoEmTelis {
  	// Temporary cursor used only for its RGB conversion.
    return new CursorAWT().comoRGB(ColorUtil.traduzColor2Int(corDePreenchimento));
  }

  public Lista obterCorDosRastros() throws MetodoTelis, ExcecaoEmTelis{
    return new CursorAWT().comoRGB(ColorUtil.traduzColor2Int(corDosRastros));
  }

  /**
   * recupera a direção do gestor.
   * @return a direção atual do gestor.
   * @see Cursor2d
   */
 public double obterDireção()  throws MetodoTelis {
  	return direcao;
  }

  public int obterEspessura() throws MetodoTelis {
	return espessura;
  }

  /**
   * recupera o nome do gestor.
   * @return o nome do gestor.
   * @see Cursor2d
   */
  public  String obterNome() {
    return super.obterNome();
  }

/**
   * recupera a posição do gestor.
   * @return a posição atual do gestor <x,y>.
   * @see Cursor2d
   */
 public  Lista obterPosição() throws MetodoTelis {
    // Rounded to two decimals: 12.345 becomes 1235/100.0 = 12.35.
    return new ListaManipulavel().adicionar(Numero.obterNumero((Math.round(x*100))/100.0))
    .adicionar(Numero.obterNumero((Math.round(y*100))/100.0));
  }

  /**
   * indica se o gestor deve deixar rastros.
   * @return se o gestor deve ou não deixar rastros.
   * @see Cursor2d
   */
  public  boolean rastros() throws MetodoTelis{
    return deixaRastros;
  }

  /**
   * Reinicia o gestor.
   */
  public void reiniciar()  throws ExcecaoEmTelis{
  	// Only terminates execution; the attributes are not reset here.
  	terminar();
  }

  /**
   * faz o gestor parar de deixar rastros.
   * @see Cursor2d
   */
  public void semRastros()  throws MetodoTelis{
    deixaRastros = false;
  }

}
